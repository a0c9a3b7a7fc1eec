// Stand-in for Tensura's extra skills: one distinct skill for each name the mods use.
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.manascore.api.skills.*;
import com.github.manasmods.tensura.ability.*;
import net.minecraftforge.registries.*;

public class ExtraSkills {
    public static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");
    public static final RegistryObject<TensuraSkill> MAGIC_WIND_TRANSFORM = skill("magic_wind_transform"),
            MAGIC_SPACE_TRANSFORM = skill("magic_space_transform"),
            MAGIC_WATER_TRANSFORM = skill("magic_water_transform"),
            MAGIC_FLAME_TRANSFORM = skill("magic_flame_transform"),
            MAGIC_LIGHT_TRANSFORM = skill("magic_light_transform"),
            MAGIC_EARTH_TRANSFORM = skill("magic_earth_transform"),
            MAGIC_DARKNESS_TRANSFORM = skill("magic_darkness_transform"), BLACK_LIGHTNING = skill("black_lightning"),
            BLACK_FLAME = skill("black_flame"), LIGHTNING_DOMINATION = skill("lightning_domination"),
            LIGHTNING_MANIPULATION = skill("lightning_manipulation"), HEAT_WAVE = skill("heat_wave"),
            FLAME_DOMINATION = skill("flame_domination"), FLAME_MANIPULATION = skill("flame_manipulation"),
            EARTH_DOMINATION = skill("earth_domination"), EARTH_MANIPULATION = skill("earth_manipulation"),
            GRAVITY_DOMINATION = skill("gravity_domination"), GRAVITY_MANIPULATION = skill("gravity_manipulation"),
            SPATIAL_DOMINATION = skill("spatial_domination"), SPATIAL_MANIPULATION = skill("spatial_manipulation"),
            WIND_DOMINATION = skill("wind_domination"), WIND_MANIPULATION = skill("wind_manipulation"),
            WATER_DOMINATION = skill("water_domination"), WATER_MANIPULATION = skill("water_manipulation");

    private static RegistryObject<TensuraSkill> skill(String name) {
        return registry.register(name, TensuraSkill::new);
    }
}
