/*
 * Provides a block that plays a sound and bursts 20 particles at its centre when m_60713_ rejects
 * newState's block and f_46443_ is false. It never yields loot from its builder. Instead,
 * m_213646_ drains the energy PhilosopherCircleEnergy holds for its position and spawns a new
 * philosopher stone carrying that amount.
 */
package com.example.examplemod.block;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.item.PhilosopherStoneItem;
import com.example.examplemod.util.PhilosopherCircleEnergy;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class EnderSouledStoneBlock extends Block {
    public EnderSouledStoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_())) {
            // The sound and particles are skipped where f_46443_ is true, and the particle call
            // also needs the level to be a ServerLevel.
            if (!level.f_46443_) {
                // Звук уничтожения камня
                level.m_5594_(null, pos, SoundEvents.f_11860_, SoundSource.BLOCKS, 0.5F, 2.0F);
                
                // Частицы
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123760_, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 20, 0.5D, 0.5D, 0.5D, 0.1D);
                }
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Отменяем стандартный дроп, камень выдаётся в m_213646_
        return Collections.emptyList();
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        // Energy is drained before the stone is built and then written with setEnergy, so if
        // drainEnergy returns 30 the dropped stone carries 30.
        int energy = PhilosopherCircleEnergy.drainEnergy(pos);
        ItemStack stone = new ItemStack(ExampleMod.PHILOSOPHER_STONE.get());
        PhilosopherStoneItem.setEnergy(stone, energy);
        m_49840_(level, pos, stone);
        
        // The stone is dropped first, then super.m_213646_ runs with the same arguments.
        super.m_213646_(state, level, pos, tool, dropExperience);
    }
}
