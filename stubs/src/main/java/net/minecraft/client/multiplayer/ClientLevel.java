// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** The client's view of the world: in the stand-in it shares the server level's blocks, block entities and recipes, as the game's sync would. */
public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) { super(true, server); }

    public MinecraftServer m_7654_() { return null; }
}
