/*
 * Keeps the eight piece blocks around a circle's centre in step with its effect radius.
 * updatePieces always clears old pieces first, then places new ones only when the radius is
 * nonzero. Both methods walk the same 3x3 ring, minus the centre, in the plane perpendicular to
 * facing.
 */
package com.example.examplemod.alchemy;

import com.example.examplemod.block.AlchemyCirclePieceBlock;
import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.block.entity.AlchemyCircleBlockEntity;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class AlchemyCircleStructure {
    private AlchemyCircleStructure() {
    }

    /**
     * Because old pieces are cleared first, a radius of 0 leaves the ring empty.
     */
    public static void updatePieces(Level level, BlockPos center, Direction facing, AlchemyCircleBlockEntity circle) {
        removePieces(level, center, facing);
        if (circle.getEffectRadius() == 0) {
            return;
        }

        forEachPiecePosition(center, facing, pos -> {
            // Only replaceable cells get a piece, so chalk or other solid blocks in the ring are
            // kept.
            if (level.m_8055_(pos).m_247087_()) {
                BlockState state = ModBlocks.ALCHEMY_CIRCLE_PIECE.get().m_49966_().m_61124_(AlchemyCirclePieceBlock.FACING, facing);
                // Flag 3 notifies neighbours and sends the change to clients.
                level.m_7731_(pos, state, 3);
            }
        });
    }

    public static void removePieces(Level level, BlockPos center, Direction facing) {
        forEachPiecePosition(center, facing, pos -> {
            // Only piece blocks are removed, and anything else in the ring is left.
            if (level.m_8055_(pos).m_60713_(ModBlocks.ALCHEMY_CIRCLE_PIECE.get())) {
                level.m_7471_(pos, false);
            }
        });
    }

    private static void forEachPiecePosition(BlockPos center, Direction facing, Consumer<BlockPos> consumer) {
        for (int first = -1; first <= 1; first++) {
            for (int second = -1; second <= 1; second++) {
                if (first == 0 && second == 0) {
                    continue;
                }
                if (facing.m_122434_() == Direction.Axis.Y) {
                    consumer.accept(center.m_7918_(first, 0, second));
                } else if (facing.m_122434_() == Direction.Axis.X) {
                    consumer.accept(center.m_7918_(0, first, second));
                } else {
                    consumer.accept(center.m_7918_(first, second, 0));
                }
            }
        }
    }
}
