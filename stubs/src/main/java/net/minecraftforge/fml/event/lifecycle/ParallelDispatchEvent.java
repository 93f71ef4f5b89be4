// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    /** Work for the main thread; the host has only that one, so it runs at once. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // Forge itself defers this work until the parallel dispatch finishes.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
