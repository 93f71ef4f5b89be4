// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;
import org.jetbrains.annotations.Nullable;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) { this.factory = factory; }

    /** The client's menu; vanilla openMenu sends no extra data, so the buffer is null then. */
    public T create(int containerId, Inventory inventory, @Nullable FriendlyByteBuf extraData) {
        return factory.create(containerId, inventory, extraData);
    }
}
