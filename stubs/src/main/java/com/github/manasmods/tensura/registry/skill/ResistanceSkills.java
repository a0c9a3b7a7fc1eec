// Stand-in for Tensura's resistances: one distinct skill for each name the mods use.
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.manascore.api.skills.*;
import com.github.manasmods.tensura.ability.*;
import net.minecraftforge.registries.*;

public class ResistanceSkills {
    public static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");
    public static final RegistryObject<TensuraSkill> WIND_ATTACK_RESISTANCE = skill("wind_attack_resistance"),
            WATER_ATTACK_RESISTANCE = skill("water_attack_resistance"),
            SPATIAL_ATTACK_RESISTANCE = skill("spatial_attack_resistance"),
            FLAME_ATTACK_RESISTANCE = skill("flame_attack_resistance"), HEAT_RESISTANCE = skill("heat_resistance"),
            LIGHT_ATTACK_RESISTANCE = skill("light_attack_resistance"), COLD_RESISTANCE = skill("cold_resistance"),
            EARTH_ATTACK_RESISTANCE = skill("earth_attack_resistance"),
            GRAVITY_ATTACK_RESISTANCE = skill("gravity_attack_resistance"),
            DARKNESS_ATTACK_RESISTANCE = skill("darkness_attack_resistance"),
            WIND_ATTACK_NULLIFICATION = skill("wind_attack_nullification"),
            WATER_ATTACK_NULLIFICATION = skill("water_attack_nullification"),
            SPATIAL_ATTACK_NULLIFICATION = skill("spatial_attack_nullification"),
            FLAME_ATTACK_NULLIFICATION = skill("flame_attack_nullification"),
            HEAT_NULLIFICATION = skill("heat_nullification"),
            LIGHT_ATTACK_NULLIFICATION = skill("light_attack_nullification"),
            COLD_NULLIFICATION = skill("cold_nullification"),
            EARTH_ATTACK_NULLIFICATION = skill("earth_attack_nullification"),
            GRAVITY_ATTACK_NULLIFICATION = skill("gravity_attack_nullification"),
            DARKNESS_ATTACK_NULLIFICATION = skill("darkness_attack_nullification");

    private static RegistryObject<TensuraSkill> skill(String name) {
        return registry.register(name, TensuraSkill::new);
    }
}
