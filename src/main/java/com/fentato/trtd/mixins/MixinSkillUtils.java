/*
 * Changes three results of the Tensura skill utilities to suit this mod's dragon elements. Five
 * static sets group existing skills, magics and resistances by element: storm, scorch, frost, land
 * and abyss. The resistance-reduction check is forced to true for any entity holding one of the
 * five Dragon Factor skills. The learn-point and bonus-mastery results each gain 6 when the skill
 * is in the set for a True Dragon's element and the matching Dragon Factor is held. They gain
 * another 6 when the skill is in the set chosen by the player's divine protection code, read from
 * the mod's player capability, so the two bonuses can stack.
 */
package com.fentato.trtd.mixins;

import com.fentato.trtd.capability.player.TensuraTDPlayerCapability;
import com.fentato.trtd.race.true_dragon.TrueDragonRace;
import com.fentato.trtd.registry.skill.UltimateSkills;
import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.registry.magic.SpiritualMagics;
import com.github.manasmods.tensura.registry.skill.CommonSkills;
import com.github.manasmods.tensura.registry.skill.ExtraSkills;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * The priority value orders this mixin among any others that target SkillUtils, which decides
 * which return-value modifier receives the other's result.
 */
@Mixin(value = SkillUtils.class, priority = 183)
public abstract class MixinSkillUtils {

    /**
     * Storm set, matched by code 1 in both the element and divine protection checks. Several
     * entries, such as the water skills, the space magics and BLACK_FLAME, also appear in other
     * sets, so one skill can earn bonuses from two elements. Every set is built once, when the
     * class initialises, from the get() results of the registry entries.
     */
    @Unique
    private static Set<Object> stormSkills = Set.of(
                ExtraSkills.MAGIC_WIND_TRANSFORM.get(), ExtraSkills.MAGIC_SPACE_TRANSFORM.get(),
                ExtraSkills.MAGIC_WATER_TRANSFORM.get(), IntrinsicSkills.WIND_TRANSFORM.get(), IntrinsicSkills.SPACE_TRANSFORM.get(),
                IntrinsicSkills.WATER_TRANSFORM.get(), IntrinsicSkills.THUNDER_BREATH.get(), ExtraSkills.BLACK_LIGHTNING.get(),
                ExtraSkills.BLACK_FLAME.get(), ExtraSkills.LIGHTNING_DOMINATION.get(), ExtraSkills.LIGHTNING_MANIPULATION.get(),
                CommonSkills.WATER_BLADE.get(), CommonSkills.WATER_CURRENT_CONTROL.get(), CommonSkills.HYDRAULIC_PROPULSION.get(),
                SpiritualMagics.WIND.get(), SpiritualMagics.WATER.get(), SpiritualMagics.SPACE.get(), SpiritualMagics.ACID_RAIN.get(),
                SpiritualMagics.WATER_CUTTER.get(), SpiritualMagics.LIGHTNING_LANCE.get(), SpiritualMagics.WIND_BLADE.get(),
                SpiritualMagics.GATE.get(), SpiritualMagics.SHRINK.get(), SpiritualMagics.TELEPORT.get(),    SpiritualMagics.BLIZZARD.get(),
                SpiritualMagics.MEGIDDO.get(), SpiritualMagics.AERIAL_BLADE.get(),  SpiritualMagics.ELECTRO_BLAST.get(), SpiritualMagics.SWIPE.get(),
                ResistanceSkills.WIND_ATTACK_RESISTANCE.get(), ResistanceSkills.WATER_ATTACK_RESISTANCE.get(),
                ResistanceSkills.SPATIAL_ATTACK_RESISTANCE.get()
                );

    /**
     * Scorch set, code 2. It shares BLACK_FLAME with the storm set and takes its light, profaned
     * and related entries from the io.github.Memoires.trmysticism registry.
     */
    @Unique
    private static Set<Object> scorchSkills = Set.of(
                    ExtraSkills.MAGIC_FLAME_TRANSFORM.get(), ExtraSkills.MAGIC_LIGHT_TRANSFORM.get(),
                    IntrinsicSkills.FLAME_TRANSFORM.get(), IntrinsicSkills.LIGHT_TRANSFORM.get(), IntrinsicSkills.FLAME_BREATH.get(),
                    ExtraSkills.HEAT_WAVE.get(), ExtraSkills.BLACK_FLAME.get(), ExtraSkills.FLAME_DOMINATION.get(),
                    ExtraSkills.FLAME_MANIPULATION.get(), io.github.Memoires.trmysticism.registry.skill.ExtraSkills.LIGHT_MANIPULATION.get(),
                    io.github.Memoires.trmysticism.registry.skill.ExtraSkills.LIGHT_DOMINATION.get(),
                    io.github.Memoires.trmysticism.registry.skill.ExtraSkills.PROFANED_PROMINENCE.get(), SpiritualMagics.FIRE.get(),
                    SpiritualMagics.LIGHT.get(), SpiritualMagics.FIRE_BOLT.get(), SpiritualMagics.FIRE_BREATH.get(),
                    SpiritualMagics.SOLAR_BEAM.get(), SpiritualMagics.SOLAR_WAVE.get(), SpiritualMagics.FLARE_CIRCLE.get(),
                    SpiritualMagics.HELLFIRE.get(), SpiritualMagics.SOLAR_FLARE.get(), SpiritualMagics.SOLAR_RAIN.get(),
                    ResistanceSkills.FLAME_ATTACK_RESISTANCE.get(), ResistanceSkills.HEAT_RESISTANCE.get(),
                    ResistanceSkills.LIGHT_ATTACK_RESISTANCE.get()
    );

    /**
     * Frost set, code 3. Every entry except the three ice skills and COLD_RESISTANCE also appears
     * in the storm set.
     */
    @Unique
    private static Set<Object> frostSkills = Set.of(
                ExtraSkills.MAGIC_WATER_TRANSFORM.get(), IntrinsicSkills.WATER_TRANSFORM.get(), CommonSkills.WATER_BLADE.get(),
                CommonSkills.WATER_CURRENT_CONTROL.get(), CommonSkills.HYDRAULIC_PROPULSION.get(), io.github.Memoires.trmysticism.registry.skill.ExtraSkills.ICE_MANIPULATION.get(),
                io.github.Memoires.trmysticism.registry.skill.ExtraSkills.ICE_DOMINATION.get(), io.github.Memoires.trmysticism.registry.skill.ExtraSkills.CRYOGENIC_CESSATION.get(),
                SpiritualMagics.WATER.get(), SpiritualMagics.WATER_CUTTER.get(), SpiritualMagics.ACID_RAIN.get(),
                SpiritualMagics.BLIZZARD.get(), SpiritualMagics.MEGIDDO.get(),
                ResistanceSkills.WATER_ATTACK_RESISTANCE.get(), ResistanceSkills.COLD_RESISTANCE.get()
    );

    /**
     * Land set, code 4. GRAVITY_MANIPULATION also appears in the abyss set.
     */
    @Unique
    private static Set<Object> landSkills = Set.of(
                ExtraSkills.MAGIC_EARTH_TRANSFORM.get(), IntrinsicSkills.EARTH_TRANSFORM.get(),
                ExtraSkills.EARTH_DOMINATION.get(), ExtraSkills.EARTH_MANIPULATION.get(), ExtraSkills.GRAVITY_MANIPULATION.get(),
                ExtraSkills.GRAVITY_DOMINATION.get(), CommonSkills.GRAVITY_FIELD.get(), CommonSkills.GRAVITY_FLIGHT.get(),
                SpiritualMagics.EARTH.get(), SpiritualMagics.EARTH_SPIKES.get(), SpiritualMagics.EARTH_STORM.get(),
                SpiritualMagics.EARTH_JAIL.get(), SpiritualMagics.MAGMA_SURGE.get(), ResistanceSkills.EARTH_ATTACK_RESISTANCE.get(),
                ResistanceSkills.GRAVITY_ATTACK_RESISTANCE.get()
    );

    /**
     * Abyss set, code 5. It shares the space entries with the storm set: both transforms, SPACE,
     * GATE, SHRINK, TELEPORT, SWIPE and the spatial resistance.
     */
    @Unique
    private static Set<Object> abyssSkills = Set.of(
                ExtraSkills.MAGIC_DARKNESS_TRANSFORM.get(), ExtraSkills.MAGIC_SPACE_TRANSFORM.get(),
                IntrinsicSkills.DARKNESS_TRANSFORM.get(), IntrinsicSkills.SPACE_TRANSFORM.get(),
                ExtraSkills.SPATIAL_DOMINATION.get(), ExtraSkills.SPATIAL_MANIPULATION.get(),
                ExtraSkills.GRAVITY_MANIPULATION.get(), io.github.Memoires.trmysticism.registry.skill.ExtraSkills.DARKNESS_DOMINATION.get(),
                io.github.Memoires.trmysticism.registry.skill.ExtraSkills.DARKNESS_MANIPULATION.get(),
                SpiritualMagics.DARKNESS.get(), SpiritualMagics.SPACE.get(), SpiritualMagics.DARK_CUBE.get(),
                SpiritualMagics.SHADOW_BIND.get(), SpiritualMagics.GATE.get(), SpiritualMagics.SHRINK.get(),
                SpiritualMagics.TELEPORT.get(), SpiritualMagics.DARKNESS_CANNON.get(), SpiritualMagics.TRUE_DARKNESS.get(),
                SpiritualMagics.SWIPE.get(), ResistanceSkills.DARKNESS_ATTACK_RESISTANCE.get(),
                ResistanceSkills.SPATIAL_ATTACK_RESISTANCE.get()
    );

    /**
     * Returns the divine protection code stored in the mod's player capability. When the player
     * has no such capability it returns 0, which matches none of the five sets. The skill instance
     * argument does not affect the result.
     */
    private static int getDivineProtection(Player player, ManasSkillInstance instance) {
            return TensuraTDPlayerCapability.getFrom(player).map(cap -> cap.getDivineProtection()).orElse(0);
    }

    /**
     * Wraps the result of SkillUtils.reducingResistances. If the entity holds any of the five
     * Dragon Factor skills the result becomes true; otherwise the original value passes through
     * unchanged. This can turn false into true but never the reverse.
     */
    @ModifyReturnValue(method = "reducingResistances", at = @At("RETURN"), remap = false)
    private static boolean injectResistReduction(boolean original, LivingEntity living) {
        if (SkillUtils.hasSkill(living, UltimateSkills.DRAGON_FACTOR_DARK.get()) ||
                SkillUtils.hasSkill(living, UltimateSkills.DRAGON_FACTOR_OCEAN.get()) ||
                SkillUtils.hasSkill(living, UltimateSkills.DRAGON_FACTOR_LAND.get())||
                SkillUtils.hasSkill(living, UltimateSkills.DRAGON_FACTOR_SCORCH.get()) ||
                SkillUtils.hasSkill(living, UltimateSkills.DRAGON_FACTOR_STORM.get())) {
            return true;
        } else {
            return original;
        }
    }

    /**
     * Adds element bonuses to the learn points a skill earns. Two independent checks each add 6:
     * the True Dragon element check and the divine protection check.
     */
    @ModifyReturnValue(method = "getEarningLearnPoint", at = @At("RETURN"), remap = false)
    private static int modifyGetEarningLearnPoint(int original, ManasSkillInstance instance, LivingEntity entity, boolean isMode){
        int point = original;
        Race playerRace = TensuraPlayerCapability.getRace(entity);
        // The element bonus applies only to the True Dragon race. The capability lookup below
        // casts the entity to Player.
        if (playerRace != null && playerRace instanceof TrueDragonRace) {
            // A lambda cannot assign to a local variable, so the element is passed out through an
            // AtomicInteger. If the capability is absent, the value stays 0 and no element branch
            // below matches.
            AtomicInteger element = new AtomicInteger();
            TensuraTDPlayerCapability.getFrom((Player) entity).ifPresent(cap ->
                    element.set(cap.getElement()));
            // At most one of these five branches can fire, because element holds a single code.
            // Each branch needs the Dragon Factor of its own element (5 dark for abyss, 1 storm, 2
            // scorch, 3 ocean for frost, 4 land) and also needs the skill to be in that element's
            // set.
            if (element.get() == 5){
                if (SkillUtils.hasSkill(entity, UltimateSkills.DRAGON_FACTOR_DARK.get())) {
                    if (abyssSkills.contains(instance.getSkill())) {
                        point += 6;
                    }
                }
            }
            if (element.get() == 1){
                if (SkillUtils.hasSkill(entity, UltimateSkills.DRAGON_FACTOR_STORM.get())) {
                    if (stormSkills.contains(instance.getSkill())) {
                        point += 6;
                    }
                }
            }
            if (element.get() == 2){
                if (SkillUtils.hasSkill(entity, UltimateSkills.DRAGON_FACTOR_SCORCH.get())) {
                    if (scorchSkills.contains(instance.getSkill())) {
                        point += 6;
                    }
                }
            }
            if (element.get() == 3){
                if (SkillUtils.hasSkill(entity, UltimateSkills.DRAGON_FACTOR_OCEAN.get())) {
                    if (frostSkills.contains(instance.getSkill())) {
                        point += 6;
                    }
                }
            }
            if (element.get() == 4){
                if (SkillUtils.hasSkill(entity, UltimateSkills.DRAGON_FACTOR_LAND.get())) {
                    if (landSkills.contains(instance.getSkill())) {
                        point += 6;
                    }
                }
            }
        }
        // Divine protection applies to any player, True Dragon or not, and adds on top of the
        // element bonus. For example, a True Dragon with element 1 and Dragon Factor Storm earns
        // points for WATER_BLADE while holding divine protection 3. It gains 6 from the storm set
        // and 6 from the frost set, so an original 10 becomes 22.
        if (entity instanceof Player player) {
            // 1 storm, 2 scorch, 3 frost, 4 land, 5 abyss
            int divineProtection = getDivineProtection(player, instance);
            if (divineProtection == 1){
                if (stormSkills.contains(instance.getSkill())) {
                    point += 6;
                }
            }
            if (divineProtection == 2){
                if (scorchSkills.contains(instance.getSkill())) {
                    point += 6;
                }
            }
            if (divineProtection == 3){
                if (frostSkills.contains(instance.getSkill())) {
                    point += 6;
                }
            }
            if (divineProtection == 4){
                if (landSkills.contains(instance.getSkill())) {
                    point += 6;
                }
            }
            if (divineProtection == 5){
                if (abyssSkills.contains(instance.getSkill())) {
                    point += 6;
                }
            }
        }
        // The returned value is the original plus 0, 6 or 12.
        return point;
    }

    /**
     * Applies the same two checks, each worth 6, to the bonus mastery points. The originalPoint
     * argument plays no part in the result.
     */
    @ModifyReturnValue(method = "getBonusMasteryPoint", at = @At("RETURN"), remap = false)
    private static int modifyGetBonusMasteryPoint(int original, ManasSkillInstance instance, LivingEntity entity, int originalPoint){
        int point = original;
        Race playerRace = TensuraPlayerCapability.getRace(entity);
        // Mirrors the learn-point element branches step for step, including the Player cast and
        // the AtomicInteger holder.
        if (playerRace != null && playerRace instanceof TrueDragonRace) {
            AtomicInteger element = new AtomicInteger();
            TensuraTDPlayerCapability.getFrom((Player) entity).ifPresent(cap ->
                    element.set(cap.getElement()));
            if (element.get() == 5){
                if (SkillUtils.hasSkill(entity, UltimateSkills.DRAGON_FACTOR_DARK.get())) {
                    if (abyssSkills.contains(instance.getSkill())) {
                        point += 6;
                    }
                }
            }
            if (element.get() == 1){
                if (SkillUtils.hasSkill(entity, UltimateSkills.DRAGON_FACTOR_STORM.get())) {
                    if (stormSkills.contains(instance.getSkill())) {
                        point += 6;
                    }
                }
            }
            if (element.get() == 2){
                if (SkillUtils.hasSkill(entity, UltimateSkills.DRAGON_FACTOR_SCORCH.get())) {
                    if (scorchSkills.contains(instance.getSkill())) {
                        point += 6;
                    }
                }
            }
            if (element.get() == 3){
                if (SkillUtils.hasSkill(entity, UltimateSkills.DRAGON_FACTOR_OCEAN.get())) {
                    if (frostSkills.contains(instance.getSkill())) {
                        point += 6;
                    }
                }
            }
            if (element.get() == 4){
                if (SkillUtils.hasSkill(entity, UltimateSkills.DRAGON_FACTOR_LAND.get())) {
                    if (landSkills.contains(instance.getSkill())) {
                        point += 6;
                    }
                }
            }
        }
        // Same divine protection rule as for learn points. A code of 0, or any value outside 1 to
        // 5, adds nothing.
        if (entity instanceof Player player) {
            int divineProtection = getDivineProtection(player, instance);
            if (divineProtection == 1){
                if (stormSkills.contains(instance.getSkill())) {
                    point += 6;
                }
            }
            if (divineProtection == 2){
                if (scorchSkills.contains(instance.getSkill())) {
                    point += 6;
                }
            }
            if (divineProtection == 3){
                if (frostSkills.contains(instance.getSkill())) {
                    point += 6;
                }
            }
            if (divineProtection == 4){
                if (landSkills.contains(instance.getSkill())) {
                    point += 6;
                }
            }
            if (divineProtection == 5){
                if (abyssSkills.contains(instance.getSkill())) {
                    point += 6;
                }
            }
        }
        return point;
    }

}
