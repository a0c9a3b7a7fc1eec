// Stand-in for Tensura's player capability.
package com.github.manasmods.tensura.capability.race;

import com.github.manasmods.tensura.race.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class TensuraPlayerCapability {
    /**
     * Kept only in memory, unlike Tensura's saved capability.
     */
    private static final Map<LivingEntity, Race> RACES = new WeakHashMap<>();

    public static Race getRace(LivingEntity entity) { return RACES.get(entity); }
    public static void setRace(Player player, Race race) { RACES.put(player, race); }
}
