// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends Mob {
    protected AbstractVillager(String type, float maxHealth, Level level) { super(type, maxHealth, level); }
}
