/*
 * Screen for the alchemy circle menu that shows one button per circle id the menu knows. Pressing
 * a button sends an ActivateCirclePacket to the server with the menu's block position and that id,
 * then closes the container on the client. Labels come from a small map, with earth handled
 * separately and any other id shown as-is. The background is dimmed once in the render override,
 * so the background callback draws nothing.
 */
package com.example.examplemod.client;

import com.example.examplemod.ModMessages;
import com.example.examplemod.menu.AlchemyCircleMenu;
import com.example.examplemod.network.ActivateCirclePacket;

import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AlchemyCircleScreen extends AbstractContainerScreen<AlchemyCircleMenu> {

    /**
     * Map.of is immutable and holds only fire and water.
     */
    private static final Map<String, String> CIRCLE_LABELS = Map.of(
            "fire", "Огонь",
            "water", "Вода"
    );

    public AlchemyCircleScreen(AlchemyCircleMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Buttons start 30 px below the panel top and stack every 24 px. For example, ids fire,
        // earth and foo become buttons at top+30, top+54 and top+78, each 100x20 at left+38.
        int buttonY = this.f_97736_ + 30;

        for (String circleId : this.f_97732_.getKnownCircles()) {
            // Unknown ids fall back to the raw id string.
            String label = CIRCLE_LABELS.getOrDefault(circleId, "earth".equals(circleId) ? "Земля" : circleId);

            this.m_142416_(Button.m_253074_(Component.m_237113_(label), button -> {
                ModMessages.sendToServer(new ActivateCirclePacket(this.f_97732_.getBlockPos(), circleId));
                // Closing only happens when the client still has a player.
                if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                    this.f_96541_.f_91074_.m_6915_();
                }
            }).m_252987_(this.f_97735_ + 38, buttonY, 100, 20).m_253136_());

            buttonY += 24;
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Фон затемняется один раз, в m_88315_
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Fixed title text at (28, 8) in the panel, not the title passed to the constructor.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_("Алхимический круг"), 28, 8, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
    }
}
