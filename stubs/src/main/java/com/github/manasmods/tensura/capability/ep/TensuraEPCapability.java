// Stand-in for Tensura's EP capability.
package com.github.manasmods.tensura.capability.ep;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.common.util.*;

public class TensuraEPCapability {
    private static final Map<LivingEntity, TensuraEPCapability> DATA = new WeakHashMap<>();
    private final LivingEntity owner;
    private double ep, magicule;

    private TensuraEPCapability(LivingEntity owner) { this.owner = owner; }

    /**
     * Always present here, made at zero on first use and never saved; Tensura's can be absent and
     * is saved.
     */
    public static LazyOptional<TensuraEPCapability> getFrom(LivingEntity entity) {
        TensuraEPCapability cap = DATA.computeIfAbsent(entity, TensuraEPCapability::new);
        return LazyOptional.of(() -> cap);
    }

    public String getName() { return owner.m_7755_().getString(); }
    public static double getEP(LivingEntity entity) { return getFrom(entity).map(cap -> cap.ep).orElse(0.0); }
    public static void setEP(LivingEntity entity, double ep) { getFrom(entity).ifPresent(cap -> cap.ep = ep); }
    public static double getMagicule(LivingEntity entity) { return getFrom(entity).map(cap -> cap.magicule).orElse(0.0); }
    public static void setMagicule(LivingEntity entity, double magicule) { getFrom(entity).ifPresent(cap -> cap.magicule = magicule); }
}
