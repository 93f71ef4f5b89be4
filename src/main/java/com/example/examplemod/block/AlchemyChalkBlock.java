/*
 * Acts as a block with no loot that checks the player's knowledge before starting a philosopher
 * circle check. On use by a ServerPlayer it reads the PLAYER_KNOWLEDGE capability for the
 * "philosopher" entry. Without that entry the player gets a red chat warning; with it, the level,
 * position and player go to PhilosopherCircleValidationManager.start. Both outcomes return
 * CONSUME, and any other player gets PASS.
 */
package com.example.examplemod.block;

import com.example.examplemod.PlayerKnowledgeProvider;
import com.example.examplemod.optimization.PhilosopherCircleValidationManager;

import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

public class AlchemyChalkBlock extends Block {
    public AlchemyChalkBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // No item stack comes out of the loot builder for any state.
        return Collections.emptyList();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Returning SUCCESS early whenever m_5776_ is true keeps the capability read and the
        // validation start out of that side.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        if (player instanceof ServerPlayer serverPlayer) {
            // A player without the capability maps to false through orElse and is refused like one
            // who lacks the entry.
            boolean knowsPhilosopher = serverPlayer.getCapability(PlayerKnowledgeProvider.PLAYER_KNOWLEDGE).map(k -> k.hasKnowledge("philosopher")).orElse(false);
            if (!knowsPhilosopher) {
                player.m_213846_(Component.m_237113_("Вы не изучили алхимию философского камня!").m_130940_(ChatFormatting.RED));
                return InteractionResult.CONSUME;
            }

            PhilosopherCircleValidationManager.start(level, pos, serverPlayer);
            
            return InteractionResult.CONSUME;
        }

        return InteractionResult.PASS;
    }
}
