/*
 * Declares seven dragon factor skills in ManasCore's skill registry under ids such as
 * trtd:dragon_factor_storm. init binds the deferred register to the mod bus, so the entries are
 * created during registration.
 */
package com.fentato.trtd.registry.skill;

import com.fentato.trtd.TensuraTD;
import com.fentato.trtd.ability.ultimate.DragonFactorDark;
import com.fentato.trtd.ability.ultimate.DragonFactorLand;
import com.fentato.trtd.ability.ultimate.DragonFactorLight;
import com.fentato.trtd.ability.ultimate.DragonFactorOcean;
import com.fentato.trtd.ability.ultimate.DragonFactorScorch;
import com.fentato.trtd.ability.ultimate.DragonFactorSpace;
import com.fentato.trtd.ability.ultimate.DragonFactorStorm;
import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class UltimateSkills {
    /**
     * The register is keyed by SkillAPI.getSkillRegistryKey, so its entries land in the same
     * registry that SkillAPI.getSkillRegistry reads; modLoadsItsSkillsAndRace checks them one by
     * one.
     */
    private static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), TensuraTD.MOD_ID);

    /**
     * Each RegistryObject yields its skill through get() only after registration has run; calling
     * get() earlier throws.
     */
    public static final RegistryObject<DragonFactorStorm> DRAGON_FACTOR_STORM = registry.register("dragon_factor_storm", DragonFactorStorm::new);
    public static final RegistryObject<DragonFactorScorch> DRAGON_FACTOR_SCORCH = registry.register("dragon_factor_scorch", DragonFactorScorch::new);
    public static final RegistryObject<DragonFactorOcean> DRAGON_FACTOR_OCEAN = registry.register("dragon_factor_ocean", DragonFactorOcean::new);
    public static final RegistryObject<DragonFactorLand> DRAGON_FACTOR_LAND = registry.register("dragon_factor_land", DragonFactorLand::new);
    public static final RegistryObject<DragonFactorDark> DRAGON_FACTOR_DARK = registry.register("dragon_factor_dark", DragonFactorDark::new);
    public static final RegistryObject<DragonFactorSpace> DRAGON_FACTOR_SPACE = registry.register("dragon_factor_space", DragonFactorSpace::new);
    public static final RegistryObject<DragonFactorLight> DRAGON_FACTOR_LIGHT = registry.register("dragon_factor_light", DragonFactorLight::new);

    /**
     * This must run from the mod constructor, as TensuraTD does, so the register is bound before
     * the mod bus fires its registration events.
     */
    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
    }
}
