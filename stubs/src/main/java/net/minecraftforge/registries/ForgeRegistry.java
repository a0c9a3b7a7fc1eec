// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    V register(ResourceLocation key, V value) {
        if (values.putIfAbsent(key, value) != null || keys.putIfAbsent(value, key) != null) {
            throw new IllegalArgumentException("Registered twice: " + key);
        }
        return value;
    }

    @Override
    public V getValue(ResourceLocation key) { return values.get(key); }

    @Override
    public ResourceLocation getKey(V value) { return keys.get(value); }
}
