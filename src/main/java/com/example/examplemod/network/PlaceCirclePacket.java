/*
 * Handles an empty request to place or adjust an alchemy circle, deciding everything from a
 * server-side raytrace from the sender. If the hit block holds an AlchemyCircleBlockEntity, it
 * toggles that entity's effect radius, rebuilds the structure pieces with the block's current
 * facing, and pushes a block update. Otherwise it places a new circle block on the neighboring
 * position of the hit face, if that spot is replaceable, facing that face.
 */
package com.example.examplemod.network;

import com.example.examplemod.alchemy.AlchemyCircleStructure;
import com.example.examplemod.block.AlchemyCircleBlock;
import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.block.entity.AlchemyCircleBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkEvent;

public class PlaceCirclePacket {
    public PlaceCirclePacket() {
    }

    /**
     * The packet carries no data, so decoding and encoding do nothing.
     */
    public PlaceCirclePacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            Level world = player.m_9236_();
            
            // Raytrace from player's eyes
            HitResult hitResult = player.m_19907_(5.0D, 0.0F, false);
            // Misses and non-block hits end the handling without any change.
            if (hitResult.m_6662_() != HitResult.Type.BLOCK) return;

            BlockHitResult blockHit = (BlockHitResult) hitResult;
            Direction face = blockHit.m_82434_();
            BlockPos hitPos = blockHit.m_82425_();
            
            // Check if we hit an existing circle to toggle
            BlockEntity hitBe = world.m_7702_(hitPos);
            // Hitting an existing circle only toggles it and returns, so no second circle is
            // placed against it.
            if (hitBe instanceof AlchemyCircleBlockEntity be) {
                be.toggleEffectRadius();
                // Update structure pieces immediately
                BlockState currentState = world.m_8055_(hitPos);
                AlchemyCircleStructure.updatePieces(world, hitPos, currentState.m_61143_(AlchemyCircleBlock.FACING), be);
                // Send update to client
                world.m_7260_(hitPos, currentState, currentState, 3);
                return;
            }

            // Determine where to place the new block
            BlockPos placePos = hitPos.m_121945_(face);
            BlockState replaceState = world.m_8055_(placePos);

            // Only replace replaceable blocks
            if (!replaceState.m_247087_()) return;

            // Place the core block
            BlockState newState = ModBlocks.ALCHEMY_CIRCLE.get().m_49966_().m_61124_(AlchemyCircleBlock.FACING, face);
            // The new block's FACING is set to the clicked face, so the circle lies against the
            // surface that was hit.
            world.m_7731_(placePos, newState, 3);
        });
        context.setPacketHandled(true);
    }
}
