// Part of the Tensura stand-in: its skill lists are enums whose constants each name one registered skill.
package com.github.manasmods.tensura.ability;

import com.github.manasmods.manascore.api.skills.*;
import java.util.Locale;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public interface SkillList extends Supplier<TensuraSkill> {
    String name();

    default String namespace() { return "tensura"; }

    @Override
    default TensuraSkill get() {
        ManasSkill skill = SkillAPI.getSkillRegistry().getValue(new ResourceLocation(namespace(), name().toLowerCase(Locale.ROOT)));
        if (skill == null) throw new NullPointerException("Registry Object not present: " + name());
        return (TensuraSkill) skill;
    }

    static void register(IEventBus bus, SkillList... skills) {
        DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), skills[0].namespace());
        // Every name gets a bare TensuraSkill here, so these skills lack the effects, costs and
        // icons their own Tensura classes give them.
        for (SkillList skill : skills) registry.register(skill.name().toLowerCase(Locale.ROOT), TensuraSkill::new);
        registry.register(bus);
    }
}
