/*
 * Exercises the dragon factor skills through SkillStorage. Land and Scorch are held to check
 * damage to nearby entities, slowing, block changes, cooldown, mastery and hold length. Space and
 * Light are toggled to check who may toggle them, which acceleration modifier each adds and how
 * damage gets multiplied. The helpers build a prepared user, read and reset health loss, and test
 * for effects and modifiers.
 */
package com.fentato.trtd.ability.ultimate;

import static org.junit.jupiter.api.Assertions.*;

import com.fentato.trtd.Game;
import com.fentato.trtd.capability.player.TensuraTDPlayerCapability;
import com.fentato.trtd.registry.skill.UltimateSkills;
import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.manascore.api.skills.capability.SkillStorage;
import com.github.manasmods.tensura.ability.skill.extra.ThoughtAccelerationSkill;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.registry.effects.TensuraMobEffects;
import com.github.manasmods.tensura.util.damage.DamageSourceHelper;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The dragon factors as players hold or toggle them in the stand-in host. */
class DragonFactorTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own Game and its
     * own level.
     */
    private final Game game = new Game();

    DragonFactorTest() throws ReflectiveOperationException {}

    /** A True Dragon of the element with the skill, 50,000 EP and 1,000,000 magicules. */
    private ServerPlayer user(int element, ManasSkill skill) {
        ServerPlayer user = game.player(Game.trueDragon(), 0, 0);
        TensuraTDPlayerCapability.setElement(user, element);
        TensuraEPCapability.setEP(user, 50_000);
        TensuraEPCapability.setMagicule(user, 1_000_000);
        Game.learn(user, skill);
        return user;
    }

    private static SkillStorage skills(LivingEntity entity) {
        return SkillAPI.getSkillsFrom(entity);
    }

    private static float lost(LivingEntity entity) {
        // Assumes health started at 10,000, as Game.player sets it; restoring it after the read
        // lets the next hit be measured on its own.
        float lost = 10_000 - entity.m_21223_();
        entity.m_21153_(10_000);
        return lost;
    }

    private static boolean slowed(LivingEntity entity) {
        // An entity counts as slowed only when both effects are present.
        return entity.m_21124_(TensuraMobEffects.MOVEMENT_INTERFERENCE.get()) != null && entity.m_21124_(TensuraMobEffects.BURDEN.get()) != null;
    }

    private static boolean accelerated(LivingEntity entity, UUID id) {
        // Checks for the skill's own modifier UUID, which tells Light's and Space's modifiers
        // apart.
        return entity.m_21051_(ThoughtAccelerationSkill.THOUGHT_ACCELERATION).m_22111_(id) != null;
    }

    @Test
    void landHaki() {
        DragonFactorLand land = UltimateSkills.DRAGON_FACTOR_LAND.get();
        ServerPlayer player = user(2, land);
        SkillStorage user = skills(player);
        ServerPlayer human = game.player(Game.HUMAN, 5, 0), dragon = game.player(Game.trueDragon(), -5, 0);
        ServerPlayer invulnerable = game.player(Game.HUMAN, 0, 5), far = game.player(Game.HUMAN, 20, 0);
        invulnerable.m_150110_().f_35934_ = true;
        user.holdSkill(land, 0);
        // At element 2, one tick of Land costs the human at distance 5 a total of 780 + 780 + 520
        // = 2080 and the True Dragon only 480. The invulnerable player and the one at x = 20 take
        // nothing and stay unslowed.
        assertEquals(780 + 780 + 520, lost(human), 0.01);
        assertEquals(480, lost(dragon), 0.01);
        assertTrue(slowed(human) && slowed(dragon) && !slowed(invulnerable) && !slowed(far));
        assertTrue(lost(invulnerable) == 0 && lost(far) == 0);
        assertEquals(5, user.getSkill(land).orElseThrow().getCoolDown());

        // With 1,000,000 magicules a 100-tick hold returns 101 and raises mastery to 1; after
        // magicules drop to 30,000 the same hold returns 40.
        assertEquals(101, user.holdSkill(land, 100));
        assertEquals(1, user.getSkill(land).orElseThrow().getMastery());
        TensuraEPCapability.setMagicule(player, 30_000);
        assertEquals(40, user.holdSkill(land, 100));
        user.getSkill(land).orElseThrow().setMastery(100);
        TensuraTDPlayerCapability.setElement(player, 4);
        TensuraEPCapability.setMagicule(player, 14_000);
        // Clears the damage the 40-tick hold did to the human, so the next figure is measured
        // alone.
        lost(human);
        // With mastery 100, element 4 and 14,000 magicules, a one-tick hold leaves cooldown 3 and
        // costs the human 4 × (780 + 780) + 520 = 6760.
        user.holdSkill(land, 0);
        assertEquals(3, user.getSkill(land).orElseThrow().getCoolDown());
        assertEquals(4 * (780 + 780) + 520, lost(human), 0.01);
    }

    @Test
    void scorchHaki() {
        DragonFactorScorch scorch = UltimateSkills.DRAGON_FACTOR_SCORCH.get();
        SkillStorage user = skills(user(0, scorch));
        ServerPlayer human = game.player(Game.HUMAN, 5, 0), dragon = game.player(Game.trueDragon(), -5, 0);
        Zombie zombie = new Zombie(game.level);
        zombie.m_6034_(0, 0, 5);
        // Here lost() only sets the zombie's health to 10,000, so its loss can be read the same
        // way as the players'.
        lost(zombie);
        TensuraEPCapability.setEP(zombie, 200_000);
        game.level.m_7967_(zombie);
        // Each row pairs the block placed at (i, -2, 3) with the block expected there after the
        // hold.
        Block[][] blocks = {{Blocks.f_50069_, Blocks.f_50069_}, {Blocks.f_49990_, Blocks.f_49990_}, {Blocks.f_50126_, Blocks.f_49990_},
                {Blocks.f_50568_, Blocks.f_49990_}, {Blocks.f_50127_, Blocks.f_50016_}, {Blocks.f_49991_, Blocks.f_50080_}};
        for (int i = 0; i < blocks.length; i++) game.level.m_46597_(new BlockPos(i, -2, 3), blocks[i][0].m_49966_());
        user.holdSkill(scorch, 0);
        // The human and the zombie each lose 780 + 520 = 1300, while the True Dragon loses 480.
        assertEquals(780 + 520, lost(human), 0.01);
        assertEquals(780 + 520, lost(zombie), 0.01);
        assertEquals(480, lost(dragon), 0.01);
        assertTrue(game.level.m_46859_(new BlockPos(0, -1, 3)) && game.level.m_46859_(new BlockPos(1, -1, 3)));
        assertTrue(game.level.m_8055_(new BlockPos(2, -1, 3)).m_60713_(Blocks.f_50083_));
        for (int i = 0; i < blocks.length; i++) assertTrue(game.level.m_8055_(new BlockPos(i, -2, 3)).m_60713_(blocks[i][1]), "block " + i);
        assertEquals(5, user.getSkill(scorch).orElseThrow().getCoolDown());

        ServerPlayer fireDragon = user(2, scorch);
        // Four 5-point hits come from an element-2 Scorch holder; three are quadrupled and one is
        // not, giving 3 × 20 + 5 = 65.
        for (String id : new String[] {"tensura.heat", "tensura.fire_attack", "tensura.light_attack", "tensura.earth_attack"}) {
            human.m_6469_(new EntityDamageSource(id, fireDragon), 5);
        }
        assertEquals(3 * 20 + 5, lost(human), 0.01);
    }

    @Test
    void spaceTogglesForTrueDragonsAndAddsASpatialHit() {
        DragonFactorSpace space = UltimateSkills.DRAGON_FACTOR_SPACE.get();
        ServerPlayer attacker = user(0, space), human = game.player(Game.HUMAN, 0, 0), raceless = game.player(null, 0, 0);
        ServerPlayer target = game.player(Game.HUMAN, 1, 0);
        Game.learn(human, space);
        Game.learn(raceless, space);
        // Neither a human nor a raceless player may toggle Space.
        assertFalse(skills(human).toggleSkill(space) || skills(raceless).toggleSkill(space));
        target.m_6469_(DamageSourceHelper.addSkillAndCost(new EntityDamageSource("mob", attacker), 0, null).setSpatial(), 6);
        target.m_6469_(DamageSource.m_19370_(attacker), 5);
        // Even untoggled, the True Dragon holder's spatial hit is quadrupled from 6 to 24, while
        // the plain 5 passes unchanged.
        assertEquals(24 + 5, lost(target), 0.01);

        assertTrue(skills(attacker).toggleSkill(space) && accelerated(attacker, DragonFactorSpace.ACCELERATION));
        // Sets the base of attribute f_22281_ to 3, the value the expected 4 × 3 is built on.
        attacker.m_21051_(Attributes.f_22281_).m_22100_(3);
        target.m_6469_(DamageSource.m_19370_(attacker), 5);
        assertEquals(5 + 4 * 3, lost(target), 0.01); // the follow-up hit is spatial, so it is quadrupled too
        target.m_21153_(10);
        target.m_6469_(DamageSource.m_19370_(attacker), 5);
        // Starting from 10 health, the same hit leaves the target at 10 − 12 = −2.
        assertEquals(10 - 12, target.m_21223_(), 0.01);
        assertTrue(skills(attacker).toggleSkill(space) && !accelerated(attacker, DragonFactorSpace.ACCELERATION));
    }

    @Test
    void lightTogglesForAnyoneAndQuadruplesLightForTrueDragons() {
        DragonFactorLight light = UltimateSkills.DRAGON_FACTOR_LIGHT.get();
        ServerPlayer dragon = user(0, light), human = game.player(Game.HUMAN, 0, 0), target = game.player(Game.HUMAN, 1, 0);
        Game.learn(human, light);
        // Unlike Space, Light toggles for a human, and it adds only its own ACCELERATION modifier.
        assertTrue(skills(human).toggleSkill(light));
        assertTrue(accelerated(human, DragonFactorLight.ACCELERATION) && !accelerated(human, DragonFactorSpace.ACCELERATION));
        target.m_6469_(new EntityDamageSource("tensura.light_attack", dragon), 5);
        target.m_6469_(new EntityDamageSource("tensura.light_attack", human), 5);
        // The True Dragon's 5-point light attack counts as 20 and the human's as 5, even though
        // neither has Light toggled.
        assertEquals(20 + 5, lost(target), 0.01);
    }
}
