/*
 * Stores a ten-slot item inventory inside the glove stack's tag data and exposes it to a menu and
 * to the tooltip. getInventory rebuilds a new handler from the stack on every call. Changes
 * persist only when saveInventory writes that handler back under the same key. Using the item
 * opens AlchemyGloveMenu on the held stack, and the tooltip lists each occupied slot.
 */
package com.example.examplemod.item;

import com.example.examplemod.menu.AlchemyGloveMenu;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class AlchemyGloveItem extends Item {
    /**
     * Key under which the serialized handler lives in the stack's tag; getInventory and
     * saveInventory must agree on it or stored contents are lost.
     */
    private static final String INVENTORY_TAG = "GloveInventory";

    public AlchemyGloveItem(Properties properties) {
        super(properties);
    }

    // Получение инвентаря итема
    public ItemStackHandler getInventory(ItemStack itemStack) {
        // Ten slots, because ActivateAlchemyGlovePacket reads slot 0 as the circle and slots 1 to
        // 9 as fuel. With no tag, or no saved key, the handler stays empty.
        ItemStackHandler handler = new ItemStackHandler(10);
        CompoundTag tag = itemStack.m_41783_();
        if (tag != null && tag.m_128441_(INVENTORY_TAG)) {
            handler.deserializeNBT(tag.m_128469_(INVENTORY_TAG));
        }
        return handler;
    }

    // Сохранение инвентаря итема
    public void saveInventory(ItemStack itemStack, ItemStackHandler handler) {
        // Overwrites any previously saved inventory. Callers that edited a handler from
        // getInventory must call this, or their edits are dropped along with the handler.
        itemStack.m_41784_().m_128365_(INVENTORY_TAG, handler.serializeNBT());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the server side opens the menu; the client just returns the stack.
        if (!level.m_5776_()) {
            player.m_5893_(new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Component.m_237113_("Алхимическая Перчатка");
                }

                @Override
                public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
                    // The held stack itself is passed in, so the menu works on the same glove the
                    // player is holding.
                    return new AlchemyGloveMenu(containerId, inventory, stack);
                }
            });
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        // Выводим содержимое перчатки в тултип
        ItemStackHandler handler = getInventory(itemStack);

        boolean hasItems = false;
        // This first pass only decides whether to print the header, so an empty glove adds no
        // lines at all.
        for (int i = 0; i < handler.getSlots(); i++) {
            if (!handler.getStackInSlot(i).m_41619_()) {
                hasItems = true;
                break;
            }
        }

        if (hasItems) {
            tooltip.add(Component.m_237113_("Содержит:").m_130940_(ChatFormatting.GRAY));
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStackInSlot(i);
                if (!stack.m_41619_()) {
                    tooltip.add(Component.m_237113_("- " + stack.m_41611_().getString()).m_130940_(ChatFormatting.WHITE));
                }
            }
        }

        super.m_7373_(itemStack, level, tooltip, isAdvanced);
    }
}
