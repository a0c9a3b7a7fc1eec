// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.*;
import net.minecraft.world.effect.*;

public class ForgeRegistries {
    /**
     * Starts empty, without vanilla effects.
     */
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = RegistryManager.ACTIVE.getRegistry(new ResourceLocation("minecraft", "mob_effect"));
}
