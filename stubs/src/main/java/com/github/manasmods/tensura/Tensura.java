// Stand-in for the Tensura mod.
package com.github.manasmods.tensura;

import com.github.manasmods.manascore.api.skills.*;
import com.github.manasmods.tensura.ability.*;
import com.github.manasmods.tensura.network.*;
import com.github.manasmods.tensura.network.play2client.*;
import com.github.manasmods.tensura.registry.effects.*;
import com.github.manasmods.tensura.registry.magic.*;
import com.github.manasmods.tensura.registry.skill.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;

@Mod("tensura")
public class Tensura {
    /**
     * Registers only these skill lists, one effect registry and one packet; the real Tensura mod
     * registers many more skills, effects and packets.
     */
    public Tensura() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        SkillList.register(modEventBus, ExtraSkills.values());
        SkillList.register(modEventBus, IntrinsicSkills.values());
        SkillList.register(modEventBus, CommonSkills.values());
        SkillList.register(modEventBus, ResistanceSkills.values());
        SkillList.register(modEventBus, SpiritualMagics.values());
        TensuraMobEffects.registry.register(modEventBus);
        TensuraNetwork.INSTANCE.registerMessage(0, RequestFxSpawningPacket.class, RequestFxSpawningPacket::toBytes,
                RequestFxSpawningPacket::new, RequestFxSpawningPacket::handle);
        MinecraftForge.EVENT_BUS.register(Tensura.class);
    }

    @SubscribeEvent
    static void onLivingHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            for (ManasSkillInstance instance : List.copyOf(SkillAPI.getSkillsFrom(attacker).getLearnedSkills())) {
                instance.getSkill().onDamageEntity(instance, attacker, event);
            }
        }
    }
}
