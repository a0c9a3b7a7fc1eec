/*
 * Covers mod loading, the element request and capability persistence. Each test builds its own
 * Game, then asserts on the skills learned, the chat received and the element stored, both on the
 * server and, after syncing, on the client entity.
 */
package com.fentato.trtd;

import static org.junit.jupiter.api.Assertions.*;

import com.fentato.trtd.capability.player.TensuraTDPlayerCapability;
import com.fentato.trtd.race.true_dragon.TrueDragonRace;
import com.fentato.trtd.registry.skill.UltimateSkills;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class TensuraTDTest {
    private static int element(Player player) {
        // Returning -1 for a player without the capability keeps that case apart from 0, the
        // "none" element.
        return TensuraTDPlayerCapability.getFrom(player).map(TensuraTDPlayerCapability::getElement).orElse(-1);
    }

    @Test
    void modLoadsItsSkillsAndRace() throws Exception {
        new Game();
        List.of(UltimateSkills.DRAGON_FACTOR_STORM, UltimateSkills.DRAGON_FACTOR_SCORCH, UltimateSkills.DRAGON_FACTOR_OCEAN,
                UltimateSkills.DRAGON_FACTOR_LAND, UltimateSkills.DRAGON_FACTOR_DARK, UltimateSkills.DRAGON_FACTOR_SPACE,
                UltimateSkills.DRAGON_FACTOR_LIGHT).forEach(skill -> assertSame(skill.get(), SkillAPI.getSkillRegistry().getValue(skill.getId())));
        assertInstanceOf(TrueDragonRace.class, Game.trueDragon());
    }

    @Test
    void elementRequestTeachesRecordsAnnouncesAndSyncs() throws Exception {
        Game game = new Game();
        // other is a raceless bystander at x = 3 that must receive the announcement as well.
        ServerPlayer dragon = game.player(Game.trueDragon(), 0, 0), other = game.player(null, 3, 0);
        Game.requestElement(dragon, 4);

        Set<String> learned = SkillAPI.getSkillsFrom(dragon).getLearnedSkills().stream()
                .map(ManasSkillInstance::getSkill).map(skill -> skill.getRegistryName().toString()).collect(Collectors.toSet());
        // Element 4 must teach exactly these ten skills, nine from Tensura plus
        // trtd:dragon_factor_land; any missing or extra id breaks the set equality.
        assertEquals(Set.of("tensura:eye_of_truth", "tensura:unpredictability", "tensura:earth_manipulation", "tensura:earth_domination",
                "tensura:gravity_domination", "tensura:gravity_manipulation", "tensura:magic_earth_transform",
                "tensura:earth_attack_nullification", "tensura:gravity_attack_nullification", "trtd:dragon_factor_land"), learned);
        // One acquire message per learned skill, ten in all.
        assertEquals(10, dragon.receivedMessages.stream().filter(m -> m.getString().startsWith("tensura.skill.acquire[")).count());
        for (ServerPlayer player : List.of(dragon, other)) {
            // Both players must get the green announcement exactly once, and it must name P0, the
            // first player created.
            assertEquals(1, player.receivedMessages.stream().filter(m -> m.m_7383_().color() == ChatFormatting.GREEN
                    && m.getString().equals("P0 has been born as a True Dragon of the Land!")).count());
        }
        assertEquals(4, element(dragon));
        // The element is read from the client-level entity with the dragon's id, so this checks
        // that the sync reached the client.
        assertEquals(4, element((Player) Minecraft.m_91087_().f_91073_.m_6815_(dragon.m_19879_())));
    }

    @Test
    void elementRequestIsRefusedOutside1To5ForOtherRacesAndOnceGiven() throws Exception {
        Game game = new Game();
        ServerPlayer dragon = game.player(Game.trueDragon(), 0, 0), other = game.player(Game.HUMAN, 3, 0);
        // Elements 0 and 6 lie outside 1 to 5, and the third request comes from a human. None of
        // the three may teach a skill, send a message or set an element.
        Game.requestElement(dragon, 0);
        Game.requestElement(dragon, 6);
        Game.requestElement(other, 4);
        assertTrue(SkillAPI.getSkillsFrom(dragon).getLearnedSkills().isEmpty() && SkillAPI.getSkillsFrom(other).getLearnedSkills().isEmpty());
        assertTrue(dragon.receivedMessages.isEmpty() && other.receivedMessages.isEmpty());
        assertEquals(0, element(dragon) + element(other));
        TensuraTDPlayerCapability.setElement(dragon, 3);
        // Once an element is set, even directly to 3, a new request is refused and the 3 stays in
        // place.
        Game.requestElement(dragon, 4);
        assertTrue(SkillAPI.getSkillsFrom(dragon).getLearnedSkills().isEmpty());
        assertEquals(3, element(dragon));
    }

    @Test
    void savedPlayerDataLoadsIntoAFreshPlayer() throws Exception {
        Game game = new Game();
        ServerPlayer player = game.player(null, 0, 0), fresh = game.player(null, 0, 0);
        TensuraTDPlayerCapability.setElement(player, 3);
        TensuraTDPlayerCapability.getFrom(player).ifPresent(cap -> cap.setDivineProtection(5));
        // Writes player into a new tag and loads that tag into fresh, so the capability data must
        // survive serializeNBT and deserializeNBT.
        fresh.m_20258_(player.m_20240_(new CompoundTag()));
        TensuraTDPlayerCapability loaded = TensuraTDPlayerCapability.getFrom(fresh).orElse(null);
        assertEquals(3, loaded.getElement());
        assertEquals(5, loaded.getDivineProtection());
    }
}
