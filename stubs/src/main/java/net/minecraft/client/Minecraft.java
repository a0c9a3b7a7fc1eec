// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_; // level
    public Player f_91074_; // player: the client's own copy of the player who plays on it

    public static Minecraft m_91087_() { return INSTANCE; }
}
