// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The 36 main slots (0-8 the hotbar) and the off hand, which the Container view puts at index 36. */
public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    public int m_6643_() { return 37; }
    public ItemStack m_8020_(int slot) { return slot < 36 ? f_35974_.get(slot) : offhand.get(0); }

    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) f_35974_.set(slot, stack); else offhand.set(0, stack);
    }

    /** Adds what fits, first onto like stacks (the selected one first), then into empty slots; false if none of it fit. */
    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = -1; i < 36 && !stack.m_41619_(); i++) {
                int slot = i < 0 ? f_35977_ : i;
                ItemStack held = f_35974_.get(slot);
                if (pass == 0 && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    int moved = Math.min(stack.m_41613_(), held.getMaxStackSize() - held.m_41613_());
                    held.m_41769_(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && held.m_41619_()) {
                    f_35974_.set(slot, stack.m_41620_(Math.min(stack.m_41613_(), stack.getMaxStackSize())));
                }
            }
        }
        return stack.m_41613_() < before;
    }

    public ListTag save(ListTag list) {
        for (int slot = 0; slot < m_6643_(); slot++) {
            if (!m_8020_(slot).m_41619_()) {
                CompoundTag tag = m_8020_(slot).m_41739_(new CompoundTag());
                tag.m_128405_("Slot", slot);
                list.add(tag);
            }
        }
        return list;
    }

    public void load(ListTag list) {
        for (int i = 0; i < list.size(); i++) {
            m_6836_(list.getCompound(i).m_128451_("Slot"), ItemStack.m_41712_(list.getCompound(i)));
        }
    }
}
