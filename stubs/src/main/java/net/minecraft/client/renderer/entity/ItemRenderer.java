// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Vector3f;
import org.jetbrains.annotations.Nullable;

/** Records the items it is asked to draw, with where the pose puts them. */
public class ItemRenderer {
    public final List<String> drawn = new ArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffer, @Nullable Level level, int seed) {
        if (stack.m_41619_()) return;
        Vector3f at = poseStack.last().getTranslation(new Vector3f());
        Vector3f scale = poseStack.last().getScale(new Vector3f());
        drawn.add(String.format(Locale.ROOT, "item %s %s at %.2f %.2f %.2f scale %.2f", stack, context, at.x, at.y, at.z, scale.x));
    }
}
