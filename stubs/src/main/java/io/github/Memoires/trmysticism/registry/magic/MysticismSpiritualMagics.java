// Stand-in for TRMysticism's spiritual magics.
package io.github.Memoires.trmysticism.registry.magic;

import com.github.manasmods.tensura.ability.SkillList;

public enum MysticismSpiritualMagics implements SkillList {
    SPATIAL_VOID;

    @Override
    public String namespace() { return "trmysticism"; }
}
