// Stand-in for Tensura's common skills.
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.tensura.ability.SkillList;

public enum CommonSkills implements SkillList {
    WATER_BLADE, WATER_CURRENT_CONTROL, HYDRAULIC_PROPULSION, GRAVITY_FIELD, GRAVITY_FLIGHT;
}
