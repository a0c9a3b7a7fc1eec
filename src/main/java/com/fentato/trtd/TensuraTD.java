/*
 * Mod entry point that does all its wiring in the constructor. The skill and race deferred
 * registers and this instance go on the mod event bus. The capability class's static attach
 * handler goes on the Forge bus, and then the channel's two packets are registered.
 */
package com.fentato.trtd;

import com.fentato.trtd.capability.player.TensuraTDPlayerCapability;
import com.fentato.trtd.network.TensuraTDNetwork;
import com.fentato.trtd.registry.race.TensuraTDRaces;
import com.fentato.trtd.registry.skill.UltimateSkills;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: registers the dragon factors, the True Dragon race, the player capability and the
 * network channel.
 */
@Mod(TensuraTD.MOD_ID)
public class TensuraTD {
    public static final String MOD_ID = "trtd";

    public TensuraTD() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        UltimateSkills.init(modEventBus);
        TensuraTDRaces.init(modEventBus);
        modEventBus.register(this);
        MinecraftForge.EVENT_BUS.register(TensuraTDPlayerCapability.class);
        TensuraTDNetwork.register();
    }

    @SubscribeEvent
    public void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Forge has to be told the capability type here; otherwise the token obtained through
        // CapabilityManager.get in TensuraTDPlayerCapability never becomes registered.
        event.register(TensuraTDPlayerCapability.class);
    }
}
