// Stand-in for Forge's mod loading: constructs each @Mod class with its own mod bus, then fires the registry
// and capability events on every bus. Mods load once in a run.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.registries.*;

public final class ModLoader {
    private static boolean loaded;

    private ModLoader() {}

    public static synchronized void load(Class<?>... modClasses) throws ReflectiveOperationException {
        if (loaded) return;
        loaded = true;
        List<IEventBus> buses = new ArrayList<>();
        for (Class<?> modClass : modClasses) {
            if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " has no @Mod");
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
            FMLJavaModLoadingContext.current = context;
            buses.add(context.getModEventBus());
            modClass.getConstructor().newInstance();
        }
        FMLJavaModLoadingContext.current = null;
        for (ResourceLocation registry : RegistryManager.ACTIVE.getRegistryNames()) {
            buses.forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        buses.forEach(bus -> bus.post(new RegisterCapabilitiesEvent()));
    }
}
