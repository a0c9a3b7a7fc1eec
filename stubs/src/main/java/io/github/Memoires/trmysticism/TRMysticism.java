// Stand-in for the TRMysticism mod.
package io.github.Memoires.trmysticism;

import com.github.manasmods.tensura.ability.SkillList;
import io.github.Memoires.trmysticism.registry.magic.*;
import io.github.Memoires.trmysticism.registry.skill.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;

@Mod("trmysticism")
public class TRMysticism {
    public TRMysticism() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        SkillList.register(modEventBus, ExtraSkills.values());
        SkillList.register(modEventBus, MysticismSpiritualMagics.values());
    }
}
