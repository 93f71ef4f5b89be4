// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundTag> {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = NonNullList.withSize(size, ItemStack.f_41583_); }

    public int getSlots() { return stacks.size(); }
    /**
     * An out-of-range slot fails with the list's index error, not with Forge's slot-range
     * RuntimeException.
     */
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public int getSlotLimit(int slot) { return 64; }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.m_41619_()) return ItemStack.f_41583_;
        int taken = Math.min(amount, existing.m_41613_());
        ItemStack result = existing.m_41777_();
        result.m_41764_(taken);
        if (!simulate) {
            ItemStack left = existing.m_41777_();
            left.m_41764_(existing.m_41613_() - taken);
            stacks.set(slot, left.m_41619_() ? ItemStack.f_41583_ : left);
            onContentsChanged(slot);
        }
        return result;
    }

    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).m_41619_()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("Slot", slot);
                stacks.get(slot).m_41739_(tag);
                items.add(tag);
            }
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", stacks.size());
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        // No onLoad hook runs after the slots are read, where Forge's handler calls onLoad at the
        // end of loading.
        stacks = NonNullList.withSize(nbt.m_128441_("Size") ? nbt.m_128451_("Size") : stacks.size(), ItemStack.f_41583_);
        ListTag items = nbt.m_128437_("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag tag = items.getCompound(i);
            int slot = tag.m_128451_("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, ItemStack.m_41712_(tag));
        }
    }

    protected void onContentsChanged(int slot) {
    }
}
