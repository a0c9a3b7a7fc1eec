/*
 * Checks the mod's mixin behaviour through the Tensura methods it hooks. It covers resistance
 * reduction for dragon factor holders and learn and mastery point bonuses from a matching element
 * and divine protection. It also covers which reset clears divine protection.
 */
package com.fentato.trtd.mixins;

import static org.junit.jupiter.api.Assertions.*;

import com.fentato.trtd.Game;
import com.fentato.trtd.capability.player.TensuraTDPlayerCapability;
import com.fentato.trtd.registry.skill.UltimateSkills;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.capability.skill.TensuraSkillCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.magic.SpiritualMagics;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

/** The mixins, through the Tensura methods they hook. */
class MixinsTest {
    /**
     * JUnit builds a new instance per test, so each test's players live in their own level.
     */
    private final Game game = new Game();

    MixinsTest() throws ReflectiveOperationException {}

    private static void protect(Player player, int protection) {
        TensuraTDPlayerCapability.getFrom(player).ifPresent(cap -> cap.setDivineProtection(protection));
    }

    private ServerPlayer player(Race race, int element) {
        ServerPlayer player = game.player(race, 0, 0);
        TensuraTDPlayerCapability.setElement(player, element);
        return player;
    }

    @Test
    void anyDragonFactorForcesResistanceReduction() {
        assertFalse(SkillUtils.reducingResistances(game.player(Game.HUMAN, 0, 0)));
        // Each of these five factors, learned alone by a new human, turns resistance reduction on;
        // Space and Light are left out of this check.
        List.of(UltimateSkills.DRAGON_FACTOR_STORM, UltimateSkills.DRAGON_FACTOR_SCORCH, UltimateSkills.DRAGON_FACTOR_OCEAN,
                UltimateSkills.DRAGON_FACTOR_LAND, UltimateSkills.DRAGON_FACTOR_DARK).forEach(factor -> {
            ServerPlayer holder = game.player(Game.HUMAN, 0, 0);
            Game.learn(holder, factor.get());
            assertTrue(SkillUtils.reducingResistances(holder));
        });
    }

    /** Wind Blade is a storm skill: +6 for a storm dragon with the storm factor, +6 for storm protection. */
    private void assertBonuses(BiFunction<ManasSkillInstance, Player, Integer> points, int base) {
        ManasSkillInstance windBlade = new ManasSkillInstance(SpiritualMagics.WIND_BLADE.get());
        // storm and human both have element 1 and scorch has element 2; only storm and scorch are
        // True Dragons.
        ServerPlayer storm = player(Game.trueDragon(), 1), scorch = player(Game.trueDragon(), 2), human = player(Game.HUMAN, 1);
        assertEquals(base, points.apply(windBlade, storm));
        Game.learn(storm, UltimateSkills.DRAGON_FACTOR_STORM.get());
        assertEquals(base + 6, points.apply(windBlade, storm));
        protect(storm, 1);
        // Protection 1 stacks another +6 on top of the factor bonus.
        assertEquals(base + 12, points.apply(windBlade, storm));

        Game.learn(scorch, UltimateSkills.DRAGON_FACTOR_STORM.get());
        // The factor bonus needs the race, the matching element and the factor together. scorch
        // has the factor but element 2, and human has the factor and element 1 but is not a True
        // Dragon, so both stay at base.
        assertEquals(base, points.apply(windBlade, scorch));

        Game.learn(human, UltimateSkills.DRAGON_FACTOR_STORM.get());
        assertEquals(base, points.apply(windBlade, human));
        protect(human, 1);
        // Protection needs no race: protection 1 gives the human +6, while protection 4 gives
        // nothing for this storm skill.
        assertEquals(base + 6, points.apply(windBlade, human));
        protect(human, 4);
        assertEquals(base, points.apply(windBlade, human));
    }

    @Test
    void learnPointBonuses() {
        // Learn points start from SkillUtils.BASE_LEARN_POINT, and the mastery test below starts
        // from the 2 it passes in.
        assertBonuses((instance, player) -> SkillUtils.getEarningLearnPoint(instance, player, false), SkillUtils.BASE_LEARN_POINT);
    }

    @Test
    void masteryPointBonuses() {
        assertBonuses((instance, player) -> SkillUtils.getBonusMasteryPoint(instance, player, 2), 2);
    }

    @Test
    void onlyASpiritResetClearsDivineProtection() {
        ServerPlayer player = game.player(Game.HUMAN, 0, 0);
        protect(player, 3);
        // With only the second flag true, protection 3 survives the reset.
        TensuraSkillCapability.resetEverything(player, true, false);
        TensuraTDPlayerCapability cap = TensuraTDPlayerCapability.getFrom(player).orElse(null);
        assertEquals(3, cap.getDivineProtection());
        TensuraSkillCapability.resetEverything(player, false, true);
        // The capability object fetched earlier now reads 0, so the reset clears the field on that
        // same object.
        assertEquals(0, cap.getDivineProtection());
    }
}
