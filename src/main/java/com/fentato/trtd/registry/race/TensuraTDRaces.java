/*
 * Registers TrueDragonRace in Tensura's race registry, tensura:races, under the trtd namespace,
 * which gives the id trtd:true_dragon.
 */
package com.fentato.trtd.registry.race;

import com.fentato.trtd.TensuraTD;
import com.fentato.trtd.race.true_dragon.TrueDragonRace;
import com.github.manasmods.tensura.race.Race;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class TensuraTDRaces {
    private static final DeferredRegister<Race> registry = DeferredRegister.create(new ResourceLocation("tensura", "races"), TensuraTD.MOD_ID);

    /** The True Dragon race's key in Tensura's race registry. */
    public static final ResourceLocation TRUE_DRAGON = registry.register("true_dragon", TrueDragonRace::new).getId();

    /**
     * Binds the register to the mod bus. TRUE_DRAGON's key exists from class load, but the
     * registry holds no race under it until those registration events fire.
     */
    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
    }
}
