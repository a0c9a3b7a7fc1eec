/*
 * Runs one True Dragon element request end to end and prints the outcome. main loads the three
 * mods and builds a level holding a True Dragon player, a second player and a zombie. It sends the
 * request from the dragon's client and then reports several results: the dragon's learned skills,
 * with each trtd skill held for 100 ticks; every player's received messages; the element as the
 * server and the client see it; and the other two entities' health and effects. The element comes
 * from the first argument, or 4 when none is given.
 */
package com.fentato.trtd.example;

import com.fentato.trtd.TensuraTD;
import com.fentato.trtd.capability.player.TensuraTDPlayerCapability;
import com.fentato.trtd.network.TensuraTDNetwork;
import com.fentato.trtd.network.play2server.IntrinsicSkillsRequestPacket;
import com.fentato.trtd.registry.race.TensuraTDRaces;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.manascore.api.skills.capability.SkillStorage;
import com.github.manasmods.tensura.Tensura;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import io.github.Memoires.trmysticism.TRMysticism;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays Forge's and the game's part around the mod, asks for the element given, and prints what happened. */
public class TrueDragonExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Tensura.class, TRMysticism.class, TensuraTD.class);
        ServerLevel level = new ServerLevel();
        ServerPlayer dragon = new ServerPlayer(level, "Veldora"), other = new ServerPlayer(level, "Rimuru");
        Zombie zombie = new Zombie(level);
        other.m_6034_(5, 0, 0);
        zombie.m_6034_(0, 0, 8);
        for (LivingEntity entity : List.of(dragon, other, zombie)) {
            level.m_7967_(entity);
            entity.m_21153_(1_000_000);
            TensuraEPCapability.setEP(entity, 200_000);
        }
        // Every entity starts at 200,000 EP, and the dragon's EP is then lowered to 50,000 with
        // 1,000,000 magicules added. These are the same figures DragonFactorTest's user helper
        // sets, so the printed holds and cooldowns can be compared with that test.
        TensuraEPCapability.setEP(dragon, 50_000);
        TensuraEPCapability.setMagicule(dragon, 1_000_000);
        TensuraPlayerCapability.setRace(dragon, TensuraRaces.RACE_REGISTRY.get().getValue(TensuraTDRaces.TRUE_DRAGON));

        Minecraft client = Minecraft.m_91087_();
        // The client-level entity with the dragon's id is assigned to the client's f_91074_ before
        // sending, the same step Game.requestElement takes, so the request goes out from the
        // dragon.
        client.f_91074_ = (Player) client.f_91073_.m_6815_(dragon.m_19879_());
        // A non-numeric first argument makes parseInt throw before anything is sent.
        TensuraTDNetwork.INSTANCE.sendToServer(new IntrinsicSkillsRequestPacket(args.length > 0 ? Integer.parseInt(args[0]) : 4));

        SkillStorage skills = SkillAPI.getSkillsFrom(dragon);
        // The loop iterates a copy of the learned skills, so holdSkill calls inside it never
        // iterate the storage's own collection.
        for (ManasSkillInstance skill : List.copyOf(skills.getLearnedSkills())) {
            System.out.println("Learned " + skill.getSkill().getName().getString());
            if (skill.getSkill().getRegistryName().m_135827_().equals(TensuraTD.MOD_ID)) {
                // holdSkill returns how many ticks the hold lasted, so subtracting one gives the
                // last tick; a full 100-tick hold returns 101 and prints "ticks 0 to 100".
                System.out.printf("  held for ticks 0 to %d; mastery %d, cooldown %d%n", skills.holdSkill(skill.getSkill(), 100) - 1,
                        skill.getMastery(), skill.getCoolDown());
            }
        }
        for (Player player : level.m_6907_()) {
            player.receivedMessages.forEach(line -> System.out.println(player.m_7755_().getString() + " reads " + line));
        }
        // orElse(0) prints 0, the "none" element, for a player without the capability; equal
        // values on both sides show that the sync packet reached the client.
        System.out.println("Element on the server: " + TensuraTDPlayerCapability.getFrom(dragon).map(c -> c.getElement()).orElse(0)
                + ", on the client: " + TensuraTDPlayerCapability.getFrom(client.f_91074_).map(c -> c.getElement()).orElse(0));
        for (LivingEntity entity : List.of(other, zombie)) {
            System.out.printf("%s: health %.0f, effects %s%n", entity.m_7755_().getString(), entity.m_21223_(),
                    entity.m_21220_().stream().map(e -> ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()) + " " + e.m_19564_()).toList());
        }
    }
}
