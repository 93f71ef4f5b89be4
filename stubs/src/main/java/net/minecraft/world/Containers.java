// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /** Drops the stack as an item entity; the passed stack is left empty. */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        // Drops one entity here; the game splits the stack across several.
        if (!stack.m_41619_()) level.m_7967_(new ItemEntity(level, x, y, z, stack.m_41620_(stack.m_41613_())));
    }
}
