// Stand-in for Tensura's effects.
package com.github.manasmods.tensura.registry.effects;

import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraftforge.registries.*;

public class TensuraMobEffects {
    public static final DeferredRegister<MobEffect> registry = DeferredRegister.create(new ResourceLocation("minecraft", "mob_effect"), "tensura");
    /**
     * Bare effects that do nothing themselves here, unlike Tensura's.
     */
    public static final RegistryObject<MobEffect> MOVEMENT_INTERFERENCE = registry.register("movement_interference", MobEffect::new),
            BURDEN = registry.register("burden", MobEffect::new), FEAR = registry.register("fear", MobEffect::new);
}
