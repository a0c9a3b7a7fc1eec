// Stand-in for Tensura's intrinsic skills: one distinct skill for each name the mods use.
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.manascore.api.skills.*;
import com.github.manasmods.tensura.ability.*;
import net.minecraftforge.registries.*;

public class IntrinsicSkills {
    public static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");
    public static final RegistryObject<TensuraSkill> WIND_TRANSFORM = skill("wind_transform"),
            SPACE_TRANSFORM = skill("space_transform"), WATER_TRANSFORM = skill("water_transform"),
            FLAME_TRANSFORM = skill("flame_transform"), LIGHT_TRANSFORM = skill("light_transform"),
            EARTH_TRANSFORM = skill("earth_transform"), DARKNESS_TRANSFORM = skill("darkness_transform"),
            THUNDER_BREATH = skill("thunder_breath"), FLAME_BREATH = skill("flame_breath"),
            EYE_OF_TRUTH = skill("eye_of_truth"), UNPREDICTABILITY = skill("unpredictability");

    private static RegistryObject<TensuraSkill> skill(String name) {
        return registry.register(name, TensuraSkill::new);
    }
}
