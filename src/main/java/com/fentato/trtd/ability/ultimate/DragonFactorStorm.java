package com.fentato.trtd.ability.ultimate;

import com.github.manasmods.tensura.ability.skill.Skill;

import net.minecraft.resources.ResourceLocation;

/**
 * Ultimate skill that an element request teaches; the mod's hooks look for it.
 */
public class DragonFactorStorm extends Skill {
    public DragonFactorStorm() {
        super(SkillType.ULTIMATE);
    }

    @Override
    public ResourceLocation getSkillIcon() { return new ResourceLocation("trtd", "textures/skill/ultimate/dragon_factor_storm.png"); }
}
