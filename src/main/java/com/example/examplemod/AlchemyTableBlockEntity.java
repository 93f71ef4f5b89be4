/*
 * Block entity behind the alchemy table. It owns a one-slot item handler, acts as the MenuProvider
 * that supplies the title and an AlchemyTableMenu when a player opens the table, and saves and
 * loads the slot under the "inventory" tag key. The block, menu and screen all reach the slot
 * through the public itemHandler field.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class AlchemyTableBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Public because the block reads slot 0 when dropping contents and the screen reads it to show
     * the requirement. A size of 1 makes index 0 the only valid slot.
     */
    public final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            // Every slot change calls the entity's m_6596_, so edits made through the handler
            // reach the entity.
            m_6596_();
        }
    };

    public AlchemyTableBlockEntity(BlockPos pos, BlockState state) {
        // ALCHEMY_TABLE_BE.get() must already be registered, so an entity can only be built after
        // registry setup.
        super(ExampleMod.ALCHEMY_TABLE_BE.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Стол Алхимика");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        return new AlchemyTableMenu(containerId, playerInventory, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Loading reads the same "inventory" key that saving writes; renaming it on one side
        // breaks the round trip.
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
    }
}
