/*
 * Client renderer that draws a circle's stored item lying flat on the block face given by the
 * FACING property. Each frame it pushes the pose and moves from the block centre against facing.
 * It then rotates the item toward that face, scales it to 0.4 and renders it with the block's
 * light. Finally it pops the pose so later renderers see an unchanged stack.
 */
package com.example.examplemod.client;

import com.example.examplemod.block.AlchemyCircleBlock;
import com.example.examplemod.block.entity.AlchemyCircleBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class AlchemyCircleBlockEntityRenderer implements BlockEntityRenderer<AlchemyCircleBlockEntity> {

    /**
     * The context is unused; the renderer keeps no state.
     */
    public AlchemyCircleBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {
    }

    @Override
    public void m_6922_(AlchemyCircleBlockEntity circle, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemStack stack = circle.getItem();
        // Nothing is drawn for an empty stack.
        if (stack.m_41619_() || circle.m_58900_().m_60734_() == null) return;

        Direction facing = circle.m_58900_().m_61143_(AlchemyCircleBlock.FACING);

        poseStack.m_85836_();

        // Shifts 0.48 against facing: facing UP gives y = 0.5 - 0.48 = 0.02, and facing NORTH
        // gives z = 0.5 + 0.48 = 0.98, so the item sits just inside the face opposite facing.
        float depthOffset = -0.48f;
        poseStack.m_252880_(
                0.5f + facing.m_122429_() * depthOffset,
                0.5f + facing.m_122430_() * depthOffset,
                0.5f + facing.m_122431_() * depthOffset
        );

        rotateTowardFace(poseStack, facing);
        poseStack.m_85841_(0.4f, 0.4f, 0.4f);

        // FIXED display context with no overlay and seed 0, lit by the block's packed light.
        Minecraft.m_91087_().m_91291_().m_269128_(
                stack,
                ItemDisplayContext.FIXED,
                packedLight,
                OverlayTexture.f_118083_,
                poseStack,
                buffer,
                circle.m_58904_(),
                0
        );

        // Pairs with the push above; without it the translation, rotation and scale would leak
        // into other renderers.
        poseStack.m_85849_();
    }

    /**
     * SOUTH is left unrotated. NORTH turns 180 degrees and EAST/WEST turn plus or minus 90 degrees
     * about one axis, while UP/DOWN tilt plus or minus 90 degrees about the other.
     */
    private static void rotateTowardFace(PoseStack poseStack, Direction facing) {
        switch (facing) {
            case UP    -> poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
            case DOWN  -> poseStack.m_252781_(Axis.f_252529_.m_252977_(-90));
            case SOUTH -> { }
            case NORTH -> poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
            case WEST  -> poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
            case EAST  -> poseStack.m_252781_(Axis.f_252436_.m_252977_(-90));
        }
    }
}
