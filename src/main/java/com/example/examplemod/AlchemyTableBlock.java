/*
 * Block that creates an AlchemyTableBlockEntity at its position through m_142194_ and returns
 * RenderShape.MODEL so its model is drawn. On use, it looks the entity up by position and opens
 * the entity's menu. When it is replaced by a different block, it drops the stack held in the
 * entity's single slot.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class AlchemyTableBlock extends BaseEntityBlock {

    public AlchemyTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The screen opens only in the branch where level.m_5776_() is false. The player is cast
        // to ServerPlayer because NetworkHooks.openScreen requires one, and pos is written as
        // extra data for the menu factory.
        if (!level.m_5776_()) {
            BlockEntity be = level.m_7702_(pos);
            // The pattern check means nothing opens if the entity at pos is absent or of another
            // type, yet the method still returns a result.
            if (be instanceof AlchemyTableBlockEntity entity) {
                NetworkHooks.openScreen((ServerPlayer) player, entity, pos);
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop only when the new state belongs to a different block, so a state change on
        // the same block keeps the items in place. Only slot 0 is dropped, which covers the
        // handler's whole capacity of one.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof AlchemyTableBlockEntity entity) {
            Containers.m_18992_(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, entity.itemHandler.getStackInSlot(0));
        }
        // The superclass call runs after the drop, so the entity can still be read from the level
        // here.
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new AlchemyTableBlockEntity(pos, state);
    }
}
