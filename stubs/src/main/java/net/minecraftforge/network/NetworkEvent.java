// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /** What a packet's handler gets: its sender (on the server) and the game thread's work queue. */
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }
        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean packetHandled) {}

        /** Runs the work on the game thread, which logs an exception and goes on. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            CompletableFuture<Void> future = CompletableFuture.runAsync(work, Runnable::run);
            future.whenComplete((done, e) -> { if (e != null) System.err.println("Error executing task: " + e.getCause()); });
            return future;
        }
    }
}
