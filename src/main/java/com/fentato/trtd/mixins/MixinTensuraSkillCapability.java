/*
 * Clears the player's divine protection at the start of the Tensura skill reset, but only when the
 * spirit flag is set.
 */
package com.fentato.trtd.mixins;

import com.fentato.trtd.capability.player.TensuraTDPlayerCapability;
import com.github.manasmods.tensura.capability.skill.TensuraSkillCapability;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TensuraSkillCapability.class)
public class MixinTensuraSkillCapability {

    @Inject(
            method = "resetEverything",
            at = @At("HEAD"), remap = false,
            cancellable = true
    )
    private static void resetDivineProtection(Player player, boolean clearWarp, boolean spirit, CallbackInfo ci) {
        // Resets with spirit set to false leave the value in place. The callback is never
        // cancelled, so the original reset still runs afterwards.
        if (spirit) {
            TensuraTDPlayerCapability.getFrom(player).ifPresent(cap -> {
                cap.setDivineProtection(0);
            });
        }
    }
}
