// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final Level level;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private double x, y, z;

    protected Entity(Level level) {
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = cap.isRegistered() ? provider.getCapability(cap, null) : LazyOptional.empty();
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public Level m_9236_() { return level; } // level
    public int m_19879_() { return id; } // getId
    public void m_20234_(int id) { this.id = id; } // setId
    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // setPos
    /**
     * The box is always 0.6 wide and 1.8 tall around the position, whatever the entity; Minecraft
     * sizes it by entity type.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); } // getBoundingBox
    public boolean m_7306_(Entity other) { return this == other; } // is
    public boolean m_6084_() { return true; } // isAlive
    public boolean m_7307_(Entity other) { return false; } // isAlliedTo: the stand-in has no teams
    public Component m_7755_() { return Component.m_237113_(getClass().getSimpleName()); } // getName
    public void m_6210_() {} // refreshDimensions: sizes never change in the stand-in

    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, cap) -> { if (cap instanceof INBTSerializable s) caps.m_128365_(key.toString(), (CompoundTag) s.serializeNBT()); });
        tag.m_128365_("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_20258_(CompoundTag tag) { // load
        // Reads back only ForgeCaps, leaving position and other fields as they were.
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((key, cap) -> { if (cap instanceof INBTSerializable s) s.deserializeNBT(caps.m_128469_(key.toString())); });
    }
}
