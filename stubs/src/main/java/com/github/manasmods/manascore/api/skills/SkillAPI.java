// Stand-in for ManasCore's SkillAPI.
package com.github.manasmods.manascore.api.skills;

import com.github.manasmods.manascore.api.skills.capability.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;

public final class SkillAPI {
    /**
     * Skills are held in memory by entity object here, while ManasCore saves them with the entity.
     */
    private static final Map<Entity, SkillStorage> STORAGES = new WeakHashMap<>();

    private SkillAPI() {}

    public static ResourceLocation getSkillRegistryKey() { return new ResourceLocation("manascore", "skills"); }

    public static IForgeRegistry<ManasSkill> getSkillRegistry() {
        return RegistryManager.ACTIVE.getRegistry(getSkillRegistryKey());
    }

    public static SkillStorage getSkillsFrom(Entity entity) {
        return STORAGES.computeIfAbsent(entity, e -> new SkillStorage((LivingEntity) e));
    }
}
