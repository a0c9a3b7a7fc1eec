/*
 * Applies a capability tag from the server to a player on the client. The tag is deserialized into
 * the TensuraTD capability of the Player found by entity id.
 */
package com.fentato.trtd.network.play2client;

import com.fentato.trtd.capability.player.TensuraTDPlayerCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

class ClientAccess {
    static final Minecraft minecraft = Minecraft.m_91087_();

    private ClientAccess() {}

    /**
     * Does nothing when f_91073_ is null or the id resolves to no Player.
     */
    static void updatePlayerCapability (int entityId, CompoundTag tag) {
        if (minecraft.f_91073_ != null) {
            final Entity entity = minecraft.f_91073_.m_6815_(entityId);
            if (entity instanceof Player player) {
                TensuraTDPlayerCapability.getFrom(player).ifPresent(data -> data.deserializeNBT(tag));
                // refresh the player's dimensions after the capability changed
                player.m_6210_();
            }
        }
    }
}
