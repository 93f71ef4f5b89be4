// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int slot);

    void m_6836_(int slot, ItemStack stack);

    /**
     * Empty default here; the game's method is abstract.
     */
    default void m_6596_() {
    }

    default int getMaxStackSize() { return 64; }
}
