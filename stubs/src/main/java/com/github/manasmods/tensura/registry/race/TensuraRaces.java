// Stand-in for Tensura's race registry (tensura.
package com.github.manasmods.tensura.registry.race;

import com.github.manasmods.tensura.race.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class TensuraRaces {
    public static final Supplier<IForgeRegistry<Race>> RACE_REGISTRY =
            () -> RegistryManager.ACTIVE.getRegistry(new ResourceLocation("tensura", "races"));
}
