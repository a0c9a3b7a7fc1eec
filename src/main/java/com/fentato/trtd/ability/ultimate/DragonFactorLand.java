/*
 * Defines a held ultimate skill with a single mode that, on the server, repeatedly strikes living
 * entities around its user with earth, gravity and physical damage. While the skill is held,
 * onHeld checks magicule every 20 ticks and grants mastery every 100 ticks. It also plays a sound
 * and requests the landhaki effect, then scales each target's damage by the user's EP against the
 * target's EP. Fear and a haki push follow when the user clearly outweighs the target. Separately,
 * onDamageEntity boosts outgoing earth and gravity damage for a true-dragon holder. onRelease sets
 * the cooldown only while the modifier registered in the constructor is still on the user.
 */
package com.fentato.trtd.ability.ultimate;

import com.fentato.trtd.capability.player.TensuraTDPlayerCapability;
import com.fentato.trtd.race.true_dragon.TrueDragonRace;
import com.fentato.trtd.util.damage.DragonDamageSource;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.SkillHelper;
import com.github.manasmods.tensura.ability.skill.Skill;
import com.github.manasmods.tensura.ability.skill.extra.HakiSkill;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.config.TensuraConfig;
import com.github.manasmods.tensura.network.TensuraNetwork;
import com.github.manasmods.tensura.network.play2client.RequestFxSpawningPacket;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.effects.TensuraMobEffects;
import com.github.manasmods.tensura.util.damage.DamageSourceHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.network.PacketDistributor;

public class DragonFactorLand extends Skill {
    public DragonFactorLand() {
        super(SkillType.ULTIMATE);
        // Slows the user while the skill is held; onRelease looks for this modifier before the cooldown.
        this.addHeldAttributeModifier(Attributes.f_22279_, "307ef91f-275b-436e-93cc-8b812ab7d467", -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("trtd", "textures/skill/ultimate/dragon_factor_land.png");
    }

    @Override
    public int modes() {
        // Only mode 1 exists. getModeName, magiculeCost, onHeld and onRelease treat any other mode
        // as empty, zero cost or inactive.
        return 1;
    }

    @Override
    public Component getModeName(int mode) {
        return switch(mode) {
            case 1 -> Component.m_237115_("trtd.skill.mode.dragon_spirit_haki_land");
            default -> Component.m_237119_();
        };
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return switch(instance.getMode()) {
            // The same 14000 figure is also passed into each elemental damage source built in
            // onHeld.
            case 1 -> 14000;
            default -> 0;
        };
    }

    @Override
    public void onDamageEntity(ManasSkillInstance instance, LivingEntity living, LivingHurtEvent e) {
        Race race = TensuraPlayerCapability.getRace(living);
        if(race != null && race instanceof TrueDragonRace) {
            // AtomicInteger carries the element out of the lambda. If the capability is absent it
            // stays 0, so no multiplier applies.
            AtomicInteger element = new AtomicInteger();
            TensuraTDPlayerCapability.getFrom((Player) living).ifPresent(cap -> element.set(cap.getElement()));
            // Earth-element dragons deal quadruple earth and gravity damage
            if(element.get() == 4) {
                if(DamageSourceHelper.isEarthDamage(e.getSource()) || DamageSourceHelper.isGravityDamage(e.getSource())) {
                    // For example, a 50-point earth hit becomes 200.
                    e.setAmount(e.getAmount() * 4.0f);
                }
            }
        }
    }

    @Override
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        Race race = TensuraPlayerCapability.getRace(entity);
        if(race != null) {
            // Any mode other than 1 returns false before any cost, sound or damage.
            if(instance.getMode()!=1) {
                return false;
            }
            // Magicule is checked only on every 20th tick, so a hold that runs dry ends at the
            // next such tick with nothing done for that tick.
            if(heldTicks%20==0 && SkillHelper.outOfMagicule(entity, instance)) {
                return false;
            }

            // Mastery grows once per 100 held ticks. Tick 0 is excluded, so merely starting a hold
            // gives nothing.
            if (heldTicks % 100 == 0 && heldTicks > 0) {
                this.addMasteryPoint(instance, entity);
            }

            Level level = entity.m_9236_();
            // Sound, effects and damage run only on a server level. Elsewhere the method still
            // returns true with no effect.
            if (level instanceof ServerLevel serverLevel) {
                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 1.0F, 1.0F);
                // The sound plays on every held tick, while the effect request goes to the user
                // and everyone tracking it only on every second tick.
                if(heldTicks % 2 == 0) {
                    TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                            new RequestFxSpawningPacket(new ResourceLocation("trtd:landhaki"), entity.m_19879_(), 0.0, 1.0, 0.0, true));
                }

                // Targets come from the box given by m_20191_ passed through m_82400_(15.0). The
                // filter drops the user itself and any entity m_7307_ reports for the user, and
                // keeps only those passing m_6084_.
                List<LivingEntity> list = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(15.0), (living) ->
                        !living.m_7306_(entity) && living.m_6084_() && !living.m_7307_(entity));

                if(!list.isEmpty()) {
                    // A missing tag and a scale of 0 both give 1, and larger values are capped at
                    // 1. So 0.5 halves the user's effective EP, while 3 leaves it whole.
                    double scale = instance.getTag() == null ? 0.0 : instance.getTag().m_128459_("scale");
                    scale = scale == 0.0 ? 1.0 : Math.min(scale, 1.0);

                    double ep = TensuraEPCapability.getEP(entity) * scale;

                    for(LivingEntity living : list) {
                        // Players whose m_150110_().f_35934_ flag is set are skipped entirely,
                        // including the fear step.
                        if(living instanceof Player && ((Player) living).m_150110_().f_35934_) {
                            continue;
                        }
                        Race targetRace = TensuraPlayerCapability.getRace(living);
                        double targetEP = TensuraEPCapability.getEP(living);
                        // A target with zero or negative EP is treated as ratio 10, which the
                        // clamp below turns into the 4000 maximum.
                        double epRatio = targetEP <= 0.0 ? 10.0 : ep / targetEP;

                        float maxDamage = 4000.0F;
                        float minDamage = 100.0F;
                        float sliderDamage = (float)(maxDamage * epRatio);
                        // Damage is 4000 times the EP ratio, clamped to 100..4000. User EP 20000
                        // against a target with 10000 gives ratio 2 and 8000, clamped to 4000
                        // (2400 magic, 1600 physical). Ratio 0.01 gives 40, raised to 100.
                        float scaledDamage = Math.max(minDamage, Math.min(maxDamage, sliderDamage));

                        float magicDamage = scaledDamage * 0.6F;
                        float physicalDamage = scaledDamage * 0.4F;

                        DamageSource attackEarth = DragonDamageSource.elementalAttack("tensura.earth_attack", entity, this.magiculeCost(entity, instance), instance, true);
                        DamageSource attackGravity = DragonDamageSource.elementalAttack("tensura.gravity_attack", entity, this.magiculeCost(entity, instance), instance, true);

                        // Non-dragons take all three hits at 1.3x, so the 4000 example deals 3120
                        // earth, 3120 gravity and 2080 through f_19318_. True dragons take only
                        // the earth hit at 0.8x, which is 1920, but get the same two effects.
                        if(!(targetRace instanceof TrueDragonRace)) {
                            living.m_6469_(attackEarth, magicDamage * 1.3F);
                            living.m_6469_(attackGravity, magicDamage * 1.3F);
                            living.m_6469_(DamageSource.f_19318_, physicalDamage * 1.3F);
                            SkillHelper.checkThenAddEffectSource(living, entity, TensuraMobEffects.MOVEMENT_INTERFERENCE.get(), 200, 4);
                            SkillHelper.checkThenAddEffectSource(living, entity, TensuraMobEffects.BURDEN.get(), 200, 4);
                        }
                        else {
                            living.m_6469_(attackEarth, magicDamage * 0.8F);
                            SkillHelper.checkThenAddEffectSource(living, entity, TensuraMobEffects.MOVEMENT_INTERFERENCE.get(), 200, 4);
                            SkillHelper.checkThenAddEffectSource(living, entity, TensuraMobEffects.BURDEN.get(), 200, 4);
                        }
                        double proportion = ep / targetEP;
                        // Fear level is half the ratio minus one, truncated and capped by the
                        // configured maxFear. Ratio 2 gives level 0, ratio 5 gives 1 and ratio 10
                        // gives 4. At or below 1.02 there is no fear and no push.
                        if (proportion > 1.02) {
                            int fearLevel = (int)(proportion * 0.5 - 1.0);
                            fearLevel = Math.min(fearLevel, TensuraConfig.INSTANCE.mobEffectConfig.maxFear.get());
                            SkillHelper.checkThenAddEffectSource(living, entity, TensuraMobEffects.FEAR.get(), 200, fearLevel);
                            HakiSkill.hakiPush(living, entity, fearLevel);
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        if (instance.getMode() == 1 && this.hasAttributeApplied(entity, Attributes.f_22279_, "307ef91f-275b-436e-93cc-8b812ab7d467")) {
            // Cooldown is 3 when mastered and 5 otherwise. It is set only when the held modifier
            // is still found on the user, so a release without it leaves the cooldown unchanged.
            instance.setCoolDown(instance.isMastered(entity) ? 3 : 5);
        }
    }
}
