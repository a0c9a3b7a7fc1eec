// Stand-in for Forge's mod loading: constructs each @Mod class, in the order given, with a mod bus of its own,
// then fires on every mod bus one RegisterEvent for each registry and then RegisterCapabilitiesEvent. The mods
// are loaded once in a run; later calls change nothing.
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
