// Stand-in for TRMysticism's extra skills.
package io.github.Memoires.trmysticism.registry.skill;

import com.github.manasmods.tensura.ability.SkillList;

public enum ExtraSkills implements SkillList {
    LIGHT_MANIPULATION, LIGHT_DOMINATION, PROFANED_PROMINENCE, ICE_MANIPULATION, ICE_DOMINATION, CRYOGENIC_CESSATION,
    DARKNESS_MANIPULATION, DARKNESS_DOMINATION;

    @Override
    public String namespace() { return "trmysticism"; }
}
