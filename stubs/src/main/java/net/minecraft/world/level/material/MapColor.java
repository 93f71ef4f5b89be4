// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.level.material;

public record MapColor(int id) {
    public static final MapColor f_283889_ = new MapColor(24);
    public static final MapColor f_283913_ = new MapColor(28);
}
