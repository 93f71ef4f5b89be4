/*
 * Opens a glove item's ten-slot inventory: a circle slot and a 3x3 material grid, then the
 * player's 36 slots from AlchemyTableMenu.playerSlots. The contents live in the glove stack's
 * data; the constructor copies them into a new handler, and each change is written back through
 * saveInventory. The menu stays open only while the main hand holds that same stack object.
 */
package com.example.examplemod.menu;

import com.example.examplemod.AlchemyTableMenu;
import com.example.examplemod.ExampleMod;
import com.example.examplemod.item.AlchemyGloveItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class AlchemyGloveMenu extends AbstractContainerMenu {
    private final ItemStack glove;

    // Клиентский конструктор — перчатка открывается через openMenu без данных, берём её из главной руки
    public AlchemyGloveMenu(int containerId, Inventory inv, FriendlyByteBuf extraData) {
        this(containerId, inv, inv.f_35978_.m_21205_());
    }

    // Серверный конструктор: слот 0 — круг, 1-9 — материалы
    public AlchemyGloveMenu(int containerId, Inventory inv, ItemStack glove) {
        super(ExampleMod.ALCHEMY_GLOVE_MENU.get(), containerId);
        this.glove = glove;
        AlchemyGloveItem gloveItem = (AlchemyGloveItem) glove.m_41720_();
        ItemStackHandler handler = new ItemStackHandler(10) {
            @Override
            protected void onContentsChanged(int slot) {
                gloveItem.saveInventory(glove, this);
            }
        };
        // Copied through NBT, so the handler is separate from what getInventory returns.
        handler.deserializeNBT(gloveItem.getInventory(glove).serializeNBT());

        m_38897_(new SlotItemHandler(handler, 0, 26, 35));
        for (int i = 0; i < 9; i++) {
            // Fills a row-major 3x3 grid; for example, i=4 becomes slot 5 at 80,35.
            m_38897_(new SlotItemHandler(handler, i + 1, 62 + (i % 3) * 18, 17 + (i / 3) * 18));
        }
        AlchemyTableMenu.playerSlots(inv).forEach(this::m_38897_);
    }

    @Override
    public boolean m_6875_(Player player) {
        // This compares identity, not equality, so even an equal copy of the glove closes the
        // menu.
        return player.m_21205_() == glove;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
