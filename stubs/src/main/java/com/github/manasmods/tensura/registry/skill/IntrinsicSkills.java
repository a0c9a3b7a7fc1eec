// Stand-in for Tensura's intrinsic skills.
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.tensura.ability.SkillList;

public enum IntrinsicSkills implements SkillList {
    WIND_TRANSFORM, SPACE_TRANSFORM, WATER_TRANSFORM, FLAME_TRANSFORM, LIGHT_TRANSFORM, EARTH_TRANSFORM,
    DARKNESS_TRANSFORM, THUNDER_BREATH, FLAME_BREATH, EYE_OF_TRUTH, UNPREDICTABILITY;
}
