// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    @Nullable private final MenuType<?> menuType;
    public final int containerId;
    @Nullable private AbstractContainerMenu remote;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    /**
     * Gives null for a menu built without a type, where the game throws.
     */
    public MenuType<?> getType() { return menuType; }

    /** The client's copy of this server menu, which broadcastChanges keeps up to date. */
    public void setRemote(AbstractContainerMenu remote) { this.remote = remote; }

    /**
     * Changed stacks are copied straight into the remote menu, where the game sends them to the
     * client as packets.
     */
    public void m_38946_() {
        for (int i = 0; remote != null && i < f_38839_.size(); i++) {
            ItemStack here = f_38839_.get(i).m_7993_(), there = remote.f_38839_.get(i).m_7993_();
            if (here.m_41613_() != there.m_41613_() || !ItemStack.m_150942_(here, there)) remote.f_38839_.get(i).m_5852_(here.m_41777_());
        }
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public void m_6877_(Player player) {
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        BlockPos pos = access.pos();
        return access.level().m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
    }
}
