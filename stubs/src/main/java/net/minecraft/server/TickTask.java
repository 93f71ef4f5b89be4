// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.server;

public record TickTask(int tick, Runnable runnable) implements Runnable {
    public void run() { runnable.run(); }
}
