// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import org.jetbrains.annotations.Nullable;

public class NetworkEvent {
    public static class Context {
        @Nullable private final ServerPlayer sender;

        public Context(@Nullable ServerPlayer sender) {
            this.sender = sender;
        }

        /** The player who sent a message to the server; null on the client. */
        @Nullable public ServerPlayer getSender() { return sender; }

        /** Work for the receiving side's main thread, which is the host's only thread, so it runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** Every message here reaches its handler, so nothing waits on this answer. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
