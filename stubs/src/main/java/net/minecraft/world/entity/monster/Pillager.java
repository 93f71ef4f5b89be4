// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Pillager extends AbstractIllager {
    public Pillager(Level level) { super("minecraft:pillager", 24, level); }
}
