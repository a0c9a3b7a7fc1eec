/*
 * Keeps two ints per player, the element and the divine protection, and plugs them into Forge's
 * capability system. attach gives every Player a new instance, and getFrom looks that instance up.
 * serializeNBT and deserializeNBT store both values under fixed keys. sync sends the serialized
 * tag to the player's own client and to clients tracking the player. The static helpers go through
 * getFrom, so they do nothing on a player lacking the capability.
 */
package com.fentato.trtd.capability.player;

import com.fentato.trtd.TensuraTD;
import com.fentato.trtd.network.TensuraTDNetwork;
import com.fentato.trtd.network.play2client.SyncTDPlayerCapabilityPacket;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A player's True Dragon data: the element (1 storm, 2 scorch, 3 ocean, 4 land, 5 darkness) and the divine
 * protection, numbered the same way; 0 is none. Attached to every player and saved with the player's data.
 */
public class TensuraTDPlayerCapability implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<TensuraTDPlayerCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    private static final ResourceLocation ID = new ResourceLocation(TensuraTD.MOD_ID, "player");

    /**
     * Each instance keeps one LazyOptional exposing itself, and getCapability hands it out only
     * when asked for CAPABILITY.
     */
    private final LazyOptional<TensuraTDPlayerCapability> holder = LazyOptional.of(() -> this);
    private int element;
    private int divineProtection;

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        // Non-player entities are skipped, so only players ever carry this data.
        if (event.getObject() instanceof Player) {
            event.addCapability(ID, new TensuraTDPlayerCapability());
        }
    }

    public static LazyOptional<TensuraTDPlayerCapability> getFrom(Player player) {
        return player.getCapability(CAPABILITY);
    }

    public static void setElement(Player player, int element) {
        // Only the server-side field is written: clients keep the old value until sync is called.
        // No range check is made, so values outside 0 to 5 are stored as given.
        getFrom(player).ifPresent(cap -> cap.element = element);
    }

    /** Sends the player's data to the player and to everyone tracking them. */
    public static void sync(ServerPlayer player) {
        // TRACKING_ENTITY_AND_SELF delivers to the player and to every client tracking them; the
        // entity id lets each receiver find its own copy of the player.
        getFrom(player).ifPresent(cap -> TensuraTDNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                new SyncTDPlayerCapabilityPacket(player.m_19879_(), cap.serializeNBT())));
    }

    public int getElement() {
        return element;
    }

    public int getDivineProtection() {
        return divineProtection;
    }

    public void setDivineProtection(int divineProtection) {
        this.divineProtection = divineProtection;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return CAPABILITY.orEmpty(cap, holder);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("element", element);
        tag.m_128405_("divineProtection", divineProtection);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // These keys must match the ones serializeNBT writes; TensuraTDTest round-trips element 3
        // and protection 5 through them.
        element = tag.m_128451_("element");
        divineProtection = tag.m_128451_("divineProtection");
    }
}
