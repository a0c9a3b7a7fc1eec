/*
 * Defines the mod's single network channel, trtd:main, and registers its two packets with their
 * encoders, decoders and handlers.
 */
package com.fentato.trtd.network;

import com.fentato.trtd.TensuraTD;
import com.fentato.trtd.network.play2client.SyncTDPlayerCapabilityPacket;
import com.fentato.trtd.network.play2server.IntrinsicSkillsRequestPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class TensuraTDNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server accept each other only when both report exactly the protocol version "1".
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(TensuraTD.MOD_ID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Message ids are handed out in call order, 0 for the request and 1 for the sync, so both
        // sides must register in this same order.
        int index = 0;
        INSTANCE.registerMessage(index++, IntrinsicSkillsRequestPacket.class, IntrinsicSkillsRequestPacket::toBytes,
                IntrinsicSkillsRequestPacket::new, IntrinsicSkillsRequestPacket::handle);
        INSTANCE.registerMessage(index++, SyncTDPlayerCapabilityPacket.class, SyncTDPlayerCapabilityPacket::toBytes,
                SyncTDPlayerCapabilityPacket::new, SyncTDPlayerCapabilityPacket::handle);
    }
}
