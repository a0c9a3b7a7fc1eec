// Stand-in for Tensura's spiritual magics.
package com.github.manasmods.tensura.registry.magic;

import com.github.manasmods.tensura.ability.SkillList;

public enum SpiritualMagics implements SkillList {
    WIND, WATER, SPACE, FIRE, LIGHT, EARTH, DARKNESS, ACID_RAIN, WATER_CUTTER, LIGHTNING_LANCE, WIND_BLADE, GATE,
    SHRINK, TELEPORT, BLIZZARD, MEGIDDO, AERIAL_BLADE, ELECTRO_BLAST, SWIPE, FIRE_BOLT, FIRE_BREATH, SOLAR_BEAM,
    SOLAR_WAVE, FLARE_CIRCLE, HELLFIRE, SOLAR_FLARE, SOLAR_RAIN, EARTH_SPIKES, EARTH_STORM, EARTH_JAIL, MAGMA_SURGE,
    DARK_CUBE, SHADOW_BIND, DARKNESS_CANNON, TRUE_DARKNESS;
}
