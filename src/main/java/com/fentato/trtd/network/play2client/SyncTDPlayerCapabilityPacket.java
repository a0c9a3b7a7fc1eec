/*
 * Carries a player's entity id and serialized capability tag from the server to the client; handle
 * applies it later through ClientAccess.updatePlayerCapability.
 */
package com.fentato.trtd.network.play2client;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Copies a player's True Dragon data to the client.
 */
public class SyncTDPlayerCapabilityPacket {
    private final int entityId;
    private final CompoundTag tag;

    public SyncTDPlayerCapabilityPacket(FriendlyByteBuf buf) {
        // Reads the fields in the order toBytes writes them, the int id first and then the tag.
        this.entityId = buf.readInt();
        this.tag = buf.m_130260_();
    }

    public SyncTDPlayerCapabilityPacket(int entityId, CompoundTag tag) {
        this.entityId = entityId;
        this.tag = tag;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.m_130079_(tag);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the update on the main thread instead of the network thread that
        // delivered the packet.
        ctx.get().enqueueWork(() -> ClientAccess.updatePlayerCapability(entityId, tag));
        ctx.get().setPacketHandled(true);
    }
}
