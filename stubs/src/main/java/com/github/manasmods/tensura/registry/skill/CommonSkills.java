// Stand-in for Tensura's common skills: one distinct skill for each name the mods use.
package com.github.manasmods.tensura.registry.skill;

import com.github.manasmods.manascore.api.skills.*;
import com.github.manasmods.tensura.ability.*;
import net.minecraftforge.registries.*;

public class CommonSkills {
    public static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");
    public static final RegistryObject<TensuraSkill> WATER_BLADE = skill("water_blade"),
            WATER_CURRENT_CONTROL = skill("water_current_control"),
            HYDRAULIC_PROPULSION = skill("hydraulic_propulsion"), GRAVITY_FIELD = skill("gravity_field"),
            GRAVITY_FLIGHT = skill("gravity_flight");

    private static RegistryObject<TensuraSkill> skill(String name) {
        return registry.register(name, TensuraSkill::new);
    }
}
