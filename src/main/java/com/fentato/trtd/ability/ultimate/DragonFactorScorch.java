/*
 * Defines a held ultimate skill with a single mode that, on the server, sets fire and changes
 * blocks around its user and hits nearby living entities with fire and physical damage scaled by
 * EP. Each held tick, onHeld gates on mode and magicule and grants periodic mastery. It then plays
 * a sound and requests the scorchhaki effect, scans a cube of blocks, damages each target and
 * finally applies fear and a haki push to targets the user clearly outweighs. onDamageEntity
 * boosts outgoing heat, fire and light damage for a true-dragon holder. onRelease sets the
 * cooldown only while the constructor's held modifier is still present.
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
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.network.PacketDistributor;

public class DragonFactorScorch extends Skill {
    /**
     * Each scanned block is tested against this set. When a block is not in the set, the position
     * from m_7494_ gets fire if m_46859_ allows it. Set.of throws on duplicate entries when the
     * class loads, so each listed block must appear exactly once.
     */
    private static final Set<Block> FIRE_RESISTANT_BLOCKS = Set.of(
            Blocks.f_49990_, Blocks.f_49991_, Blocks.f_50080_, Blocks.f_50723_,
            Blocks.f_50069_, Blocks.f_152550_, Blocks.f_50122_, Blocks.f_50228_,
            Blocks.f_50334_, Blocks.f_50137_, Blocks.f_50730_,
            Blocks.f_50259_, Blocks.f_50134_, Blocks.f_50752_
    );


    public DragonFactorScorch() {
        super(SkillType.ULTIMATE);
        // Slows the user while the skill is held; onRelease looks for this modifier before the cooldown.
        this.addHeldAttributeModifier(Attributes.f_22279_, "2e430fc9-a0b6-46e2-8cd2-9c87262344ea", -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public ResourceLocation getSkillIcon() {
        return new ResourceLocation("trtd", "textures/skill/ultimate/dragon_factor_scorch.png");
    }

    @Override
    public int modes() {
        // Only mode 1 exists. Every other mode gets an empty name, zero cost, no held effect and
        // no cooldown.
        return 1;
    }

    @Override
    public Component getModeName(int mode) {
        return switch(mode) {
            case 1 -> Component.m_237115_("trtd.skill.mode.dragon_spirit_haki_scorch");
            default -> Component.m_237119_();
        };
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return switch(instance.getMode()) {
            // This cost is also handed to every fire damage source built in onHeld.
            case 1 -> 14000;
            default -> 0;
        };
    }

    @Override
    public void onDamageEntity(ManasSkillInstance instance, LivingEntity living, LivingHurtEvent e) {
        Race race = TensuraPlayerCapability.getRace(living);
        if(race != null && race instanceof TrueDragonRace) {
            // The element defaults to 0 when the capability is absent, so no boost applies.
            AtomicInteger element = new AtomicInteger();
            TensuraTDPlayerCapability.getFrom((Player) living).ifPresent(cap -> element.set(cap.getElement()));
            // Fire-element dragons deal quadruple heat, fire and light damage
            if(element.get() == 2) {
                if(DamageSourceHelper.isHeat(e.getSource()) || DamageSourceHelper.isFireDamage(e.getSource()) ||
                   DamageSourceHelper.isLightDamage(e.getSource())) {
                    // For example, a 30-point fire hit becomes 120.
                    e.setAmount(e.getAmount() * 4.0f);
                }
            }
        }
    }

    @Override
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        Race race = TensuraPlayerCapability.getRace(entity);
        if(race != null) {
            if(instance.getMode()!=1) {
                return false;
            }
            // Magicule is checked only every 20th tick. Running out returns false for that tick,
            // with no sound, blocks or damage.
            if(heldTicks%20==0 && SkillHelper.outOfMagicule(entity, instance)) {
                return false;
            }

            // One mastery point per 100 held ticks, never at tick 0.
            if (heldTicks % 100 == 0 && heldTicks > 0) {
                this.addMasteryPoint(instance, entity);
            }

            Level level = entity.m_9236_();
            // Blocks, sound, effects and damage are all server-only. Elsewhere the method returns
            // true and does nothing.
            if (level instanceof ServerLevel serverLevel) {
                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                        SoundEvents.f_215771_, SoundSource.PLAYERS, 1.0F, 1.0F);
                // The effect request goes to the user and its trackers on every second tick, while
                // the sound plays on every tick.
                if(heldTicks % 2 == 0) {
                    TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                            new RequestFxSpawningPacket(new ResourceLocation("trtd:scorchhaki"), entity.m_19879_(), 0.0, 1.0, 0.0, true));
                }
                // Set fire around the user and transform nearby blocks
                int radius = 8;
                // The scan covers offsets -8..8 on each axis around the user's current position,
                // which is 17^3 = 4913 positions on every held server tick.
                for (int x = -radius; x <= radius; ++x) {
                    for (int y = -radius; y <= radius; ++y) {
                        for (int z = -radius; z <= radius; ++z) {
                            BlockPos blockPos = new BlockPos(entity.m_20185_() + (double) x,
                                    entity.m_20186_() + (double) y,
                                    entity.m_20189_() + (double) z);
                            // Each position is read once, and every check below uses this original
                            // state. A block replaced by one check is therefore not re-tested
                            // against the next.
                            BlockState blockState = level.m_8055_(blockPos);
                            Block block = blockState.m_60734_();
                            // Fire placement and the replacements below are independent, so a
                            // block can both get fire above it and be replaced itself.
                            if (!FIRE_RESISTANT_BLOCKS.contains(block)) {
                                BlockPos firePos = blockPos.m_7494_();
                                BlockState fireState = Blocks.f_50083_.m_49966_();
                                if (level.m_46859_(firePos)) {
                                    level.m_46597_(firePos, fireState);
                                }
                            }
                            // Three block kinds become f_49990_, and two others become f_50016_,
                            // at the same position rather than above it.
                            if (blockState.m_60713_(Blocks.f_50126_) || blockState.m_60713_(Blocks.f_50354_) || blockState.m_60713_(Blocks.f_50568_)) {
                                level.m_46597_(blockPos, Blocks.f_49990_.m_49966_());
                            } else if (blockState.m_60713_(Blocks.f_50125_) || blockState.m_60713_(Blocks.f_50127_)) {
                                level.m_46597_(blockPos, Blocks.f_50016_.m_49966_());
                            }
                            // f_49991_ is itself in FIRE_RESISTANT_BLOCKS, so it never gets fire
                            // above it, but it is still replaced with f_50080_.
                            if (blockState.m_60713_(Blocks.f_49991_)) {
                                level.m_46597_(blockPos, Blocks.f_50080_.m_49966_());
                            }
                        }
                    }
                }

                // Targets come from the box from m_20191_ grown with m_82400_(15.0). The filter
                // drops the user and anything m_7307_ reports for it, and keeps only those passing
                // m_6084_.
                List<LivingEntity> list = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(15.0), (living) ->
                        !living.m_7306_(entity) && living.m_6084_() && !living.m_7307_(entity));

                if(!list.isEmpty()) {
                    // A missing tag or a scale of 0 gives 1, and values above 1 are capped at 1,
                    // so a scale of 0.25 quarters the user's effective EP.
                    double scale = instance.getTag() == null ? 0.0 : instance.getTag().m_128459_("scale");
                    scale = scale == 0.0 ? 1.0 : Math.min(scale, 1.0);

                    double ep = TensuraEPCapability.getEP(entity) * scale;

                    // Players and non-players take separate branches. Only players can take
                    // lighter damage by being true dragons, while every non-player takes both 1.3x
                    // hits whatever its race.
                    for(LivingEntity living : list) {
                        if(living instanceof Player) {
                            // Players with m_150110_().f_35934_ set are skipped, including the
                            // fear step.
                            if(((Player) living).m_150110_().f_35934_) {
                                continue;
                            }
                            Race targetRace = TensuraPlayerCapability.getRace(living);
                            double targetEP = TensuraEPCapability.getEP(living);
                            // Zero or negative target EP counts as ratio 10, which clamps to the
                            // 4000 maximum.
                            double epRatio = targetEP <= 0.0 ? 10.0 : ep / targetEP;

                            float maxDamage = 4000.0F;
                            float minDamage = 100.0F;
                            float sliderDamage = (float)(maxDamage * epRatio);
                            // Damage is 4000 times the ratio, held within 100..4000. Ratio 0.5
                            // gives 2000 (1200 magic, 800 physical), and ratio 0.01 gives 40,
                            // raised to 100.
                            float scaledDamage = Math.max(minDamage, Math.min(maxDamage, sliderDamage));

                            float magicDamage = scaledDamage * 0.6F;
                            float physicalDamage = scaledDamage * 0.4F;
                            DamageSource attackFire = DragonDamageSource.elementalAttack("tensura.fire_attack", entity, this.magiculeCost(entity, instance), instance, true);

                            // With 4000, a non-dragon player takes 3120 fire plus 2080 through
                            // f_19318_. A true-dragon player takes only 1920 fire.
                            if(!(targetRace instanceof TrueDragonRace)) {
                                living.m_6469_(attackFire, magicDamage * 1.3F);
                                living.m_6469_(DamageSource.f_19318_, physicalDamage * 1.3F);
                            }
                            else {
                                living.m_6469_(attackFire, magicDamage * 0.8F);
                            }
                        }
                        else {
                            double targetEP = TensuraEPCapability.getEP(living);
                            double epRatio = targetEP <= 0.0 ? 10.0 : ep / targetEP;

                            float maxDamage = 4000.0F;
                            float minDamage = 100.0F;
                            float sliderDamage = (float)(maxDamage * epRatio);
                            float scaledDamage = Math.max(minDamage, Math.min(maxDamage, sliderDamage));

                            float magicDamage = scaledDamage * 0.6F;
                            float physicalDamage = scaledDamage * 0.4F;
                            DamageSource attackFire = DragonDamageSource.elementalAttack("tensura.fire_attack", entity, this.magiculeCost(entity, instance), instance, true);
                            // Non-players always get the 1.3x pair, for example 3120 fire and 2080
                            // through f_19318_ at 4000.
                            living.m_6469_(attackFire, magicDamage * 1.3F);
                            living.m_6469_(DamageSource.f_19318_, physicalDamage * 1.3F);
                        }
                        // EP is read again here, after the hits above, rather than reusing
                        // targetEP from either branch.
                        double proportion = ep / TensuraEPCapability.getEP(living);
                        // Fear level is half the proportion minus one, truncated and capped by
                        // maxFear. Proportion 2 gives 0, 4 gives 1 and 8 gives 3. At or below 1.02
                        // nothing is applied.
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
        if (instance.getMode() == 1 && this.hasAttributeApplied(entity, Attributes.f_22279_, "2e430fc9-a0b6-46e2-8cd2-9c87262344ea")) {
            // Cooldown is 3 if mastered and 5 otherwise, and only when the held modifier is still
            // on the user. Otherwise the cooldown is left as it was.
            instance.setCoolDown(instance.isMastered(entity) ? 3 : 5);
        }
    }

}
