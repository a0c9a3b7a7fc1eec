// Stand-in for Minecraft's ServerLevel: the client gets a level of its own with a copy of each player.
package net.minecraft.server.level;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel() { Minecraft.m_91087_().f_91073_ = new ClientLevel(this); }

    /** addFreshEntity */
    @Override
    public boolean m_7967_(Entity entity) {
        if (entity instanceof ServerPlayer player) {
            ClientLevel client = Minecraft.m_91087_().f_91073_;
            Player copy = new Player(client, player.m_7755_().getString());
            copy.m_20234_(player.m_19879_());
            client.m_7967_(copy);
        }
        return super.m_7967_(entity);
    }
}
