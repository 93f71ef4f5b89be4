/*
 * A client request to activate a chosen circle at a block position, sent as the position followed
 * by the circle id. The server silently ignores it unless the sender is within reach, the block
 * there is the alchemy circle, and the player knows that circle id. It then reads power and radius
 * from the block entity and facing from the block state, runs the circle effect and closes the
 * player's menu.
 */
package com.example.examplemod.network;

import com.example.examplemod.PlayerKnowledgeProvider;
import com.example.examplemod.alchemy.AlchemyCircleEffects;
import com.example.examplemod.block.AlchemyCircleBlock;
import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.block.entity.AlchemyCircleBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;

public class ActivateCirclePacket {
    private final BlockPos pos;
    private final String circleId;

    public ActivateCirclePacket(BlockPos pos, String circleId) {
        this.pos = pos;
        this.circleId = circleId;
    }

    public ActivateCirclePacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.circleId = buf.m_130277_();
    }

    /**
     * Written in the same order the buffer constructor reads: position, then id.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130070_(circleId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            
            Level level = player.m_9236_();
            if (!(level instanceof ServerLevel serverLevel)) return;
            
            // Круг должен находиться в пределах досягаемости игрока
            if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) > 64.0) return;
            
            BlockState state = serverLevel.m_8055_(pos);
            if (state.m_60734_() != ModBlocks.ALCHEMY_CIRCLE.get()) return;
            
            // Проверяем, что игрок знает этот круг
            boolean hasKnowledge = player.getCapability(PlayerKnowledgeProvider.PLAYER_KNOWLEDGE)
                .map(cap -> cap.hasKnowledge(circleId))
                .orElse(false);
            
            if (!hasKnowledge) return;
            
            BlockEntity be = serverLevel.m_7702_(pos);
            // If the block entity is absent or of another type, nothing happens and the menu stays
            // open.
            if (be instanceof AlchemyCircleBlockEntity circleEntity) {
                long power = circleEntity.getCirclePower();
                int radius = circleEntity.getEffectRadius();
                Direction facing = state.m_61143_(AlchemyCircleBlock.FACING);
                
                // Активируем эффект круга
                AlchemyCircleEffects.activate(serverLevel, pos, facing, circleId, power, radius);
                
                // Закрываем меню игрока
                player.m_6915_();
            }
        });
        context.setPacketHandled(true);
    }
}
