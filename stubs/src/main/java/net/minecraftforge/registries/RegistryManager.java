// Stand-in for Forge's RegistryManager.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();
    private final Map<ResourceLocation, ForgeRegistry<?>> registries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <V> ForgeRegistry<V> getRegistry(ResourceLocation key) {
        // Unlike Forge, which returns null, creates any unknown registry.
        return (ForgeRegistry<V>) registries.computeIfAbsent(key, k -> new ForgeRegistry<>());
    }

    public List<ResourceLocation> getRegistryNames() { return List.copyOf(registries.keySet()); }
}
