/*
 * Test harness in which each Game loads Tensura, TRMysticism and TensuraTD and builds a new
 * ServerLevel. Its helpers create players, teach skills and send element requests from a player's
 * client.
 */
package com.fentato.trtd;

import com.fentato.trtd.network.TensuraTDNetwork;
import com.fentato.trtd.network.play2server.IntrinsicSkillsRequestPacket;
import com.fentato.trtd.registry.race.TensuraTDRaces;
import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.Tensura;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import io.github.Memoires.trmysticism.TRMysticism;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.javafmlmod.ModLoader;

/** The stand-in game for the tests: the mods loaded once, and a new level for each game. */
public class Game {
    /**
     * An anonymous Race, distinct from the True Dragon race, used wherever a test needs a player
     * with some other race.
     */
    public static final Race HUMAN = new Race() {};
    public final ServerLevel level;

    public Game() throws ReflectiveOperationException {
        ModLoader.load(Tensura.class, TRMysticism.class, TensuraTD.class);
        level = new ServerLevel();
    }

    public static Race trueDragon() {
        return TensuraRaces.RACE_REGISTRY.get().getValue(TensuraTDRaces.TRUE_DRAGON);
    }

    /** A player at (x, 0, z) with 10,000 health and 200,000 EP. */
    public ServerPlayer player(Race race, double x, double z) {
        // Names come from the level's current player count, so the first player created is P0 and
        // the second P1; the announcement test relies on P0.
        ServerPlayer player = new ServerPlayer(level, "P" + level.m_6907_().size());
        player.m_6034_(x, 0, z);
        player.m_21153_(10_000);
        level.m_7967_(player);
        TensuraEPCapability.setEP(player, 200_000);
        // A null race leaves the race unset, which gives tests a raceless player to compare
        // against.
        if (race != null) TensuraPlayerCapability.setRace(player, race);
        return player;
    }

    public static ManasSkillInstance learn(LivingEntity entity, ManasSkill skill) {
        SkillUtils.learnSkill(entity, skill);
        // Returns the instance after learning, or null if learnSkill did not add the skill.
        return SkillUtils.getSkillOrNull(entity, skill);
    }

    /** Sends an element request from the player's client. */
    public static void requestElement(Player player, int element) {
        Minecraft client = Minecraft.m_91087_();
        // The client-level entity with the player's id is assigned before sending, so the request
        // is sent as that player.
        client.f_91074_ = (Player) client.f_91073_.m_6815_(player.m_19879_());
        TensuraTDNetwork.INSTANCE.sendToServer(new IntrinsicSkillsRequestPacket(element));
    }
}
