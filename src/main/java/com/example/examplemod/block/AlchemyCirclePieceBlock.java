/*
 * A block with a FACING state that defaults to UP. Its shape is computed by the central circle
 * block's shape method from this block's own state.
 */
package com.example.examplemod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

// Часть круга радиуса 1 вокруг центрального блока
public class AlchemyCirclePieceBlock extends Block {
    /**
     * This is the same property object as the central block's, so that block's code can read
     * FACING from this block's states.
     */
    public static final DirectionProperty FACING = AlchemyCircleBlock.FACING;

    public AlchemyCirclePieceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.UP));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be added here, or setting it on the default state in the constructor fails.
        builder.m_61104_(FACING);
    }

    // Такая же тонкая форма, как у центрального блока круга
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return ModBlocks.ALCHEMY_CIRCLE.get().m_5940_(state, level, pos, context);
    }
}
