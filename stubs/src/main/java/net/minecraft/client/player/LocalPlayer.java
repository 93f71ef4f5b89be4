// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** The client's own player entity, with its own capabilities; it shares the inventory with its server player, as the game's sync would. */
public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.m_150109_());
        this.serverPlayer = serverPlayer;
    }

    /** Tells the server, which closes its menu and then this side's. */
    public void m_6915_() { serverPlayer.m_6915_(); }

    public void clientSideCloseContainer() {
        super.m_6915_();
        Minecraft.m_91087_().setScreen(null);
    }
}
