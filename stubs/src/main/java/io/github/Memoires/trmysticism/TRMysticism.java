// Stand-in for the TRMysticism mod: registers its skills.
package io.github.Memoires.trmysticism;

import io.github.Memoires.trmysticism.registry.magic.*;
import io.github.Memoires.trmysticism.registry.skill.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;

@Mod("trmysticism")
public class TRMysticism {
    public TRMysticism() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ExtraSkills.registry.register(modEventBus);
        MysticismSpiritualMagics.registry.register(modEventBus);
    }
}
