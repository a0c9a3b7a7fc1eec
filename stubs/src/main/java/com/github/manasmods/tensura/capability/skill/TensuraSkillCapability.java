// Stand-in for Tensura's skill capability: nothing to send to the client's skill screens, which are not rebuilt;
// the reset itself is not rebuilt either, only its mixin hook.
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
