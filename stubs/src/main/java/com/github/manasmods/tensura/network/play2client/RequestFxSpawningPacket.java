// Stand-in for Tensura's particle request: the client's renderer is not rebuilt, so nothing is drawn.
package com.github.manasmods.tensura.network.play2client;

import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraftforge.network.*;

public record RequestFxSpawningPacket(ResourceLocation fx, int entityId, double x, double y, double z, boolean follow) {
    public RequestFxSpawningPacket(FriendlyByteBuf buf) {
        this(new ResourceLocation(buf.m_130277_()), buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readBoolean());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(fx.toString());
        buf.writeInt(entityId);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeBoolean(follow);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) { ctx.get().setPacketHandled(true); }
}
