// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** The host is a client with its integrated server, as a single-player game is. */
public class FMLLoader {
    /**
     * Forge reports the running side, DEDICATED_SERVER on a dedicated server.
     */
    public static Dist getDist() { return Dist.CLIENT; }
}
