// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
    /** What a block's drops are rolled with; the stand-in's drops need nothing from it. */
    public static class Builder {
        public Builder(ServerLevel level) {
        }
    }
}
