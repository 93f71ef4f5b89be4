// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.entity.npc;

import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    public Villager(Level level) { super("minecraft:villager", 20, level); }
}
