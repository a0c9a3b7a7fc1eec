// Stand-in for Minecraft's SoundEvents: the sound the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_215771_ = new SoundEvent();
}
