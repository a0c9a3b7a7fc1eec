/*
 * Defines an ultimate skill that, like DragonFactorLight, toggles thought acceleration under its
 * own UUID, but only the registered true dragon race may toggle it. When a TrueDragonRace holder
 * deals damage, spatial damage is quadrupled, and while the skill is toggled a physical attack
 * also sends a second, spatial hit to the target.
 */
package com.fentato.trtd.ability.ultimate;

import com.fentato.trtd.race.true_dragon.TrueDragonRace;
import com.fentato.trtd.registry.race.TensuraTDRaces;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.ability.skill.Skill;
import com.github.manasmods.tensura.ability.skill.extra.ThoughtAccelerationSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.ExtraSkills;
import com.github.manasmods.tensura.util.damage.DamageSourceHelper;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class DragonFactorSpace extends Skill {

    /**
     * Fixed key for ThoughtAccelerationSkill.onToggle that the on and off calls share. It differs
     * from the DragonFactorLight key.
     */
    protected final static UUID ACCELERATION = UUID.fromString("d17b748b-b421-4b35-b609-68de990547ea");


    public DragonFactorSpace() {
        super(SkillType.ULTIMATE);
    }

    @Override
    public ResourceLocation getSkillIcon() { return new ResourceLocation("trtd", "textures/skill/ultimate/dragon_factor_space.png"); }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity livingEntity) {
        Race race = TensuraPlayerCapability.getRace(livingEntity);
        // Uses equals against the entry registered under TensuraTDRaces.TRUE_DRAGON, while
        // onDamageEntity accepts any TrueDragonRace instance, so a race could get the damage boost
        // yet fail this check.
        return race != null && race.equals(TensuraRaces.RACE_REGISTRY.get().getValue(TensuraTDRaces.TRUE_DRAGON));
    }

    @Override
    public void onToggleOn(ManasSkillInstance instance, LivingEntity livingEntity) { ThoughtAccelerationSkill.onToggle(instance, livingEntity, ACCELERATION, true); }

    @Override
    public void onToggleOff(ManasSkillInstance instance, LivingEntity livingEntity) { ThoughtAccelerationSkill.onToggle(instance, livingEntity, ACCELERATION, false); }

    @Override
    public void onDamageEntity(ManasSkillInstance instance, LivingEntity livingEntity, LivingHurtEvent event) {
        Race race = TensuraPlayerCapability.getRace(livingEntity);
        if (race != null) {
            if (race instanceof TrueDragonRace) {
                // Applies whether or not the skill is toggled: 10.0 spatial damage becomes 40.0.
                if (DamageSourceHelper.isSpatialDamage(event.getSource())) {
                    event.setAmount(event.getAmount() * 4.0F);
                }
                // Separate check, not an else: a source that is both spatial and physical is
                // quadrupled and also triggers the extra hit.
                if (instance.isToggled()) {
                    if (DamageSourceHelper.isPhysicalAttack(event.getSource())) {
                        // Extra armor-bypassing spatial hit; the original hit is cancelled if this one kills
                        LivingEntity hurt = event.getEntity();
                        // The extra source carries a cost of 250.0 and whatever
                        // SkillUtils.getSkillOrNull yields for Spatial Domination on the holder.
                        DamageSource spatialDamage = DamageSourceHelper.addSkillAndCost(DamageSource.m_19370_(livingEntity).m_19389_(), 250.0, SkillUtils.getSkillOrNull(livingEntity, ExtraSkills.SPATIAL_DOMINATION.get())).setSpatial();
                        // The extra hit deals the attacker's f_22281_ attribute value.
                        hurt.m_6469_(spatialDamage, (float) livingEntity.m_21133_(Attributes.f_22281_));
                        // Checked only after the extra hit has been applied.
                        if (!hurt.m_6084_()) {
                            event.setCanceled(true);
                        }
                    }
                }
            }
        }
    }
}
