// Stand-in for Minecraft's MobEffectInstance: an effect on an entity (getEffect, getDuration, getAmplifier).
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect m_19544_, int m_19557_, int m_19564_) {}
