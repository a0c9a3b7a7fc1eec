// Stand-in for Tensura's spiritual magics: one distinct skill for each name the mods use.
package com.github.manasmods.tensura.registry.magic;

import com.github.manasmods.manascore.api.skills.*;
import com.github.manasmods.tensura.ability.*;
import net.minecraftforge.registries.*;

public class SpiritualMagics {
    public static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");
    public static final RegistryObject<TensuraSkill> WIND = skill("wind"), WATER = skill("water"),
            SPACE = skill("space"), FIRE = skill("fire"), LIGHT = skill("light"), EARTH = skill("earth"),
            DARKNESS = skill("darkness"), ACID_RAIN = skill("acid_rain"), WATER_CUTTER = skill("water_cutter"),
            LIGHTNING_LANCE = skill("lightning_lance"), WIND_BLADE = skill("wind_blade"), GATE = skill("gate"),
            SHRINK = skill("shrink"), TELEPORT = skill("teleport"), BLIZZARD = skill("blizzard"),
            MEGIDDO = skill("megiddo"), AERIAL_BLADE = skill("aerial_blade"), ELECTRO_BLAST = skill("electro_blast"),
            SWIPE = skill("swipe"), FIRE_BOLT = skill("fire_bolt"), FIRE_BREATH = skill("fire_breath"),
            SOLAR_BEAM = skill("solar_beam"), SOLAR_WAVE = skill("solar_wave"), FLARE_CIRCLE = skill("flare_circle"),
            HELLFIRE = skill("hellfire"), SOLAR_FLARE = skill("solar_flare"), SOLAR_RAIN = skill("solar_rain"),
            EARTH_SPIKES = skill("earth_spikes"), EARTH_STORM = skill("earth_storm"), EARTH_JAIL = skill("earth_jail"),
            MAGMA_SURGE = skill("magma_surge"), DARK_CUBE = skill("dark_cube"), SHADOW_BIND = skill("shadow_bind"),
            DARKNESS_CANNON = skill("darkness_cannon"), TRUE_DARKNESS = skill("true_darkness");

    private static RegistryObject<TensuraSkill> skill(String name) {
        return registry.register(name, TensuraSkill::new);
    }
}
