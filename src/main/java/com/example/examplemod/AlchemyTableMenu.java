/*
 * Builds the alchemy table's container on both sides. Slot 0 wraps slot 0 of the block entity's
 * item handler, and playerSlots adds the player's inventory as indices 1-36. The client
 * constructor finds the block entity from the BlockPos in the open-screen buffer and reuses the
 * server layout, so slot indices match on both sides.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

public class AlchemyTableMenu extends AbstractContainerMenu {
    public final AlchemyTableBlockEntity blockEntity;

    // Клиентский конструктор — позиция стола приходит из NetworkHooks.openScreen
    public AlchemyTableMenu(int containerId, Inventory inv, FriendlyByteBuf extraData) {
        // The cast expects the client's level to hold this table's block entity at the position
        // the server wrote.
        this(containerId, inv, (AlchemyTableBlockEntity) inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()));
    }

    // Серверный конструктор
    public AlchemyTableMenu(int containerId, Inventory inv, AlchemyTableBlockEntity blockEntity) {
        super(ExampleMod.ALCHEMY_TABLE_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        m_38897_(new SlotItemHandler(blockEntity.itemHandler, 0, 80, 35));
        playerSlots(inv).forEach(this::m_38897_);
    }

    // Инвентарь игрока под окном 176x166: три ряда и хотбар
    public static List<Slot> playerSlots(Inventory inv) {
        List<Slot> slots = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // These are inventory indices 9-35; for example, row 1, col 2 gives index 20 at
                // 44,102.
                slots.add(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            slots.add(new Slot(inv, col, 8 + col * 18, 142));
        }
        return slots;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid while the table block is still at that position and the player is
        // within 8 blocks of it.
        return m_38889_(ContainerLevelAccess.m_39289_(player.m_9236_(), blockEntity.m_58899_()), player, ExampleMod.ALCHEMY_TABLE_BLOCK.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
