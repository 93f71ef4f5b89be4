/*
 * Runs the philosopher ritual on the server for a double alchemy circle that the client points at
 * with a center position, a clicked position and a string id. The handler checks the sender, their
 * reach and their "philosopher" knowledge, then re-validates the circle through
 * AlchemyCircleValidator and requires the validator's center to match the one sent. It then drains
 * the center block entity's stored energy and converts matching blocks inside the inner circle
 * into receivers. It also shields players holding the off-hand item and kills every other living
 * entity in the outer bounds, summing their soul values. The total is split among the receivers,
 * also added to the center through PhilosopherCircleEnergy, and visuals are handed to
 * PhilosopherRitualEffects.
 */
package com.example.examplemod.network;

import com.example.examplemod.PlayerEnergyProvider;
import com.example.examplemod.PlayerKnowledgeProvider;
import com.example.examplemod.alchemy.AlchemyCircleValidator;
import com.example.examplemod.alchemy.SoulEnergyCalculator;
import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.block.entity.AlchemyCircleBlockEntity;
import com.example.examplemod.util.PhilosopherCircleEnergy;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ActivatePhilosopherCirclePacket {
    private final BlockPos centerPos; // Центр алхимического круга
    private final BlockPos clickedPos; // Место клика для получения CircleResult
    /**
     * Travels through the buffer as a string after the two positions.
     */
    private final String circleId;

    public ActivatePhilosopherCirclePacket(BlockPos centerPos, BlockPos clickedPos, String circleId) {
        this.centerPos = centerPos;
        this.clickedPos = clickedPos;
        this.circleId = circleId;
    }

    /**
     * Reads in exactly the order encode writes: two positions, then the string; changing one side
     * without the other misaligns every field after the change.
     */
    public ActivatePhilosopherCirclePacket(FriendlyByteBuf buf) {
        this.centerPos = buf.m_130135_();
        this.clickedPos = buf.m_130135_();
        this.circleId = buf.m_130277_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(centerPos);
        buf.m_130064_(clickedPos);
        buf.m_130070_(circleId);
    }

    /**
     * All world work is queued with enqueueWork so it runs on the server thread rather than the
     * network thread; the packet is marked handled right away.
     */
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // getSender is null when the packet did not arrive from a player connection, and then
            // nothing happens.
            if (player == null) return;

            Level world = player.m_9236_();
            if (!(world instanceof ServerLevel serverWorld)) return;

            // The circle must be within the player's interaction reach
            if (!isWithinReach(player, clickedPos)) return;

            // Check if player knows philosopher knowledge
            boolean knowsPhilosopher = player.getCapability(PlayerKnowledgeProvider.PLAYER_KNOWLEDGE)
                    .map(knowledge -> knowledge.hasKnowledge("philosopher"))
                    .orElse(false);

            if (!knowsPhilosopher) {
                player.m_213846_(Component.m_237113_("Вы не изучили алхимию философского камня!")
                        .m_130940_(ChatFormatting.RED));
                return;
            }

            // Находим double круг через clickedPos
            AlchemyCircleValidator.CircleResult result = AlchemyCircleValidator.validateDoubleCircle(serverWorld, clickedPos);
            
            // Re-running the validator on the server means the client's claimed center is only
            // accepted when it equals the center the validator found from the clicked block.
            if (result == null || !result.isValid || !result.centerPos.equals(centerPos)) {
                player.m_213846_(Component.m_237113_("Круг в круге поврежден или не найден!")
                        .m_130940_(ChatFormatting.RED));
                return;
            }

            // Запускаем ритуал активации
            if (result.outerChain.isEmpty()) {
                // With no outer chain the bounds below would stay at the integer extremes, so the
                // ritual stops here.
                return;
            }

            // Calculate circle bounds
            int x1 = Integer.MAX_VALUE, x2 = Integer.MIN_VALUE;
            int z1 = Integer.MAX_VALUE, z2 = Integer.MIN_VALUE;
            
            // The outer chain supplies only the X and Z extent; the vertical range of both boxes
            // comes from the inner chain.
            for (BlockPos pos : result.outerChain) {
                x1 = Math.min(x1, pos.m_123341_());
                x2 = Math.max(x2, pos.m_123341_());
                z1 = Math.min(z1, pos.m_123343_());
                z2 = Math.max(z2, pos.m_123343_());
            }

            int innerX1 = Integer.MAX_VALUE, innerX2 = Integer.MIN_VALUE;
            int innerZ1 = Integer.MAX_VALUE, innerZ2 = Integer.MIN_VALUE;
            int innerY1 = Integer.MAX_VALUE, innerY2 = Integer.MIN_VALUE;
            
            // With an empty inner chain each minimum stays above its maximum, so the conversion
            // scan below runs zero times.
            for (BlockPos pos : result.innerChain) {
                innerX1 = Math.min(innerX1, pos.m_123341_());
                innerX2 = Math.max(innerX2, pos.m_123341_());
                innerZ1 = Math.min(innerZ1, pos.m_123343_());
                innerZ2 = Math.max(innerZ2, pos.m_123343_());
                innerY1 = Math.min(innerY1, pos.m_123342_());
                innerY2 = Math.max(innerY2, pos.m_123342_());
            }

            // Adding 1 to the maxima makes the box cover the whole far block, and Y spans five
            // below the lowest inner block to five above the highest; for example, an outer chain
            // with X from 10 to 20 and inner Y all 64 gives X 10 to 21 and Y 59 to 69.
            AABB killAABB = new AABB(
                x1 - 0, innerY1 - 5, z1 - 0,
                x2 + 1, innerY2 + 5, z2 + 1
            );

            // Get stored energy from center circle
            long circleStoredEnergy = 0;
            BlockEntity centerEntity = serverWorld.m_7702_(centerPos);
            // The stored energy is read and then zeroed, so it moves into this ritual's total
            // instead of staying in the block entity as well.
            if (centerEntity instanceof AlchemyCircleBlockEntity circleBE) {
                circleStoredEnergy = circleBE.getCircleEnergy();
                circleBE.setCircleEnergy(0);
            }

            // Transform Stone -> Ender Stone
            AABB innerAABB = new AABB(
                innerX1 - 0, innerY1 - 5, innerZ1 - 0,
                innerX2 + 1, innerY2 + 5, innerZ2 + 1
            );

            // Converted blocks and shielded players are the receivers that share the energy later.
            List<BlockPos> receiverStonePositions = new ArrayList<>();
            List<ServerPlayer> protectedPlayers = new ArrayList<>();

            for (int x = innerX1; x <= innerX2; x++) {
                for (int z = innerZ1; z <= innerZ2; z++) {
                    // The Y range is clamped between the values of those two level calls, so the
                    // scan never leaves the level's vertical limits even when the circle sits near
                    // them.
                    for (int y = Math.max(serverWorld.m_141937_(), innerY1 - 5); 
                         y <= Math.min(serverWorld.m_151558_(), innerY2 + 5); y++) {
                        BlockPos bp = new BlockPos(x, y, z);
                        BlockState state = serverWorld.m_8055_(bp);
                        // Each block of the checked type becomes ENDER_SOULED_STONE and is
                        // recorded as a receiver.
                        if (state.m_60713_(Blocks.f_50259_)) {
                            serverWorld.m_7731_(bp, ModBlocks.ENDER_SOULED_STONE.get().m_49966_(), 3);
                            receiverStonePositions.add(bp);
                        }
                    }
                }
            }

            // Report converted stones
            if (!receiverStonePositions.isEmpty()) {
                player.m_213846_(Component.m_237113_("Найдено " + receiverStonePositions.size() + " эндер-камней. Преобразование...").m_130940_(ChatFormatting.LIGHT_PURPLE));
            }

            // Find players with Ender Eye in off-hand
            for (LivingEntity entity : serverWorld.m_6443_(LivingEntity.class, innerAABB, e -> true)) {
                // Only server players are considered; one off-hand item is consumed, and both
                // effects last 200 ticks at amplifier 2.
                if (entity instanceof ServerPlayer serverPlayer) {
                    boolean hasEnderEye = serverPlayer.m_21206_().m_150930_(Items.f_42545_);
                    if (hasEnderEye) {
                        serverPlayer.m_21206_().m_41774_(1);
                        serverPlayer.m_213846_(Component.m_237113_("Вы обрели состояние философского камня!")
                                .m_130940_(ChatFormatting.LIGHT_PURPLE));
                        serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 2));
                        serverPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 2));
                        protectedPlayers.add(serverPlayer);
                    }
                }
            }

            // Entity kill + soul calculation
            long totalSoulEnergy = circleStoredEnergy;
            List<Vec3> killedEntityPositions = new ArrayList<>();
            
            // Every living entity in the kill box that is not a shielded player is killed,
            // including the sender if they are not shielded; its position is captured first for
            // the soul arcs.
            for (LivingEntity entity : serverWorld.m_6443_(LivingEntity.class, killAABB, e -> true)) {
                if (entity instanceof ServerPlayer serverPlayer && protectedPlayers.contains(serverPlayer)) {
                    continue;
                }
                
                killedEntityPositions.add(entity.m_20318_(1.0F));
                int soulValue = SoulEnergyCalculator.getEntitySoulValue(entity);
                totalSoulEnergy += soulValue;
                entity.m_6074_();
            }

            // Distribute soul energy
            int totalReceivers = protectedPlayers.size() + receiverStonePositions.size();
            // Integer division leaves a remainder that goes to the first stone; for example, a
            // total of 103 with two stones and one player gives 34 each and 35 to the first stone.
            if (totalReceivers > 0 && totalSoulEnergy > 0) {
                long perReceiver = Math.max(0, totalSoulEnergy / totalReceivers);
                long remainder = totalSoulEnergy - perReceiver * totalReceivers;

                // Distribute to stones
                for (int i = 0; i < receiverStonePositions.size(); i++) {
                    BlockPos p = receiverStonePositions.get(i);
                    long energyForStone = perReceiver + (i == 0 ? remainder : 0);
                    // Shares above the int range are capped at Integer.MAX_VALUE before storing.
                    PhilosopherCircleEnergy.setEnergy(p, (int) Math.min(energyForStone, Integer.MAX_VALUE));
                }

                // Distribute to players
                for (ServerPlayer serverPlayer : protectedPlayers) {
                    serverPlayer.getCapability(PlayerEnergyProvider.PLAYER_ENERGY).ifPresent(energy -> {
                        energy.addEnergy((int) Math.min(perReceiver, Integer.MAX_VALUE));
                    });
                    // The message shows the whole ritual total alongside this player's share.
                    serverPlayer.m_213846_(Component.m_237113_("Вы получили " + totalSoulEnergy + " энергии душ! Энергия: " + perReceiver)
                            .m_130940_(ChatFormatting.BLUE));
                }
            }

            // Store soul energy in the circle
            if (totalSoulEnergy > 0) {
                // The full total is added to the center regardless of how it was shared above, and
                // the reported value is the center's resulting energy.
                PhilosopherCircleEnergy.addEnergy(centerPos, (int) Math.min(totalSoulEnergy, Integer.MAX_VALUE));
                player.m_213846_(Component.m_237113_("Ритуал завершён! Энергия круга: " + PhilosopherCircleEnergy.getEnergy(centerPos))
                        .m_130940_(ChatFormatting.BLUE));
            }

            // Визуальные эффекты
            List<BlockPos> allCircleBlocks = new ArrayList<>();
            allCircleBlocks.addAll(result.outerChain);
            allCircleBlocks.addAll(result.innerChain);
            
            if (!allCircleBlocks.isEmpty()) {
                // Both chains' blocks are handed over for delayed removal, so the circle
                // disappears a few ticks after the ritual rather than immediately.
                PhilosopherRitualEffects.removeBlocksWithInfernalFire(serverWorld, allCircleBlocks);
            }
            
            if (!killedEntityPositions.isEmpty()) {
                PhilosopherRitualEffects.spawnSoulArcs(serverWorld, killedEntityPositions, Vec3.m_82512_(centerPos));
            }

            // Закрываем GUI
            player.m_6915_();
        });
        context.setPacketHandled(true);
    }

    /**
     * Compares squared distance from the player's position to the vector built from the position
     * against 64, which is a radius of 8 blocks without needing a square root.
     */
    private static boolean isWithinReach(ServerPlayer player, BlockPos pos) {
        Vec3 playerPos = player.m_20318_(1.0F);
        Vec3 target = Vec3.m_82512_(pos);
        double dx = playerPos.f_82479_ - target.f_82479_;
        double dy = playerPos.f_82480_ - target.f_82480_;
        double dz = playerPos.f_82481_ - target.f_82481_;
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }
}
