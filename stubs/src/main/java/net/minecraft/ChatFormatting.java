// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { GOLD, DARK_AQUA, RED, AQUA, GREEN, DARK_GRAY }
