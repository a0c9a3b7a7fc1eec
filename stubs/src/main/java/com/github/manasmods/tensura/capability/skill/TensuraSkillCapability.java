// Stand-in for Tensura's skill capability. The client's skill screens are not rebuilt, so sync has nothing to
// send; Tensura's own reset of skills, race and stats is not rebuilt either, but a mixin hooks into it.
package com.github.manasmods.tensura.capability.skill;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.MixinWeaver;

public class TensuraSkillCapability {
    public static void sync(ServerPlayer player) {}

    public static void resetEverything(Player player, boolean clearWarp, boolean spirit) {
        MixinWeaver.head(TensuraSkillCapability.class, "resetEverything", player, clearWarp, spirit);
    }
}
