/*
 * Defines an ultimate skill that switches thought acceleration on and off and quadruples light
 * damage dealt by a holder whose race is a TrueDragonRace. Toggling passes this class's fixed UUID
 * to ThoughtAccelerationSkill.onToggle, and the damage boost does not check the toggle state.
 */
package com.fentato.trtd.ability.ultimate;

import com.fentato.trtd.race.true_dragon.TrueDragonRace;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.skill.Skill;
import com.github.manasmods.tensura.ability.skill.extra.ThoughtAccelerationSkill;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.util.damage.DamageSourceHelper;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class DragonFactorLight extends Skill {
    /**
     * Fixed key passed to ThoughtAccelerationSkill.onToggle by both the on and the off call, so
     * both refer to one key; DragonFactorSpace uses its own.
     */
    protected final static UUID ACCELERATION = UUID.fromString("1ff933a1-904c-4230-a420-c52c6e84e297");


    public DragonFactorLight() {
        super(SkillType.ULTIMATE);
    }

    @Override
    public ResourceLocation getSkillIcon() { return new ResourceLocation("trtd", "textures/skill/ultimate/dragon_factor_light.png"); }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity livingEntity) {return true;}

    @Override
    public void onToggleOn(ManasSkillInstance instance, LivingEntity livingEntity) { ThoughtAccelerationSkill.onToggle(instance, livingEntity, ACCELERATION, true); }

    @Override
    public void onToggleOff(ManasSkillInstance instance, LivingEntity livingEntity) { ThoughtAccelerationSkill.onToggle(instance, livingEntity, ACCELERATION, false); }

    @Override
    public void onDamageEntity(ManasSkillInstance instance, LivingEntity livingEntity, LivingHurtEvent event) {
        Race race = TensuraPlayerCapability.getRace(livingEntity);
        if (race != null) {
            if (race instanceof TrueDragonRace) {
                // Only light damage is scaled by 4, so 5.0 becomes 20.0; any other damage passes
                // through unchanged.
                if (DamageSourceHelper.isLightDamage(event.getSource())) {
                    event.setAmount(event.getAmount() * 4.0F);
                }
            }
        }
    }
}
