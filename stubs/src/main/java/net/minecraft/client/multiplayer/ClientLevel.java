// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public final ServerLevel server; // The integrated server's level, which the client's connection reaches.

    public ClientLevel(ServerLevel server) { this.server = server; }
}
