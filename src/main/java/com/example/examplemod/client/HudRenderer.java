/*
 * Draws the local player's energy on the HUD. On each GUI render event it reads the PlayerEnergy
 * capability. When the capability is present and positive, it prints the value in green 10 px from
 * the left and 30 px above the bottom of the screen.
 */
package com.example.examplemod.client;

import com.example.examplemod.PlayerEnergy;
import com.example.examplemod.PlayerEnergyProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HudRenderer {

    /**
     * Non-static, so it fires only after an instance is registered on the event bus.
     */
    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        LazyOptional<PlayerEnergy> capability = mc.f_91074_.getCapability(PlayerEnergyProvider.PLAYER_ENERGY);
        capability.ifPresent(cap -> {
            int energy = cap.getEnergy();
            // Zero or negative energy hides the text entirely.
            if (energy <= 0) return;

            GuiGraphics gui = event.getGuiGraphics();
            int screenHeight = mc.m_91268_().m_85446_();

            String text = "Энергия: " + energy;

            gui.m_280056_(mc.f_91062_, text, 10, screenHeight - 30, 0x40FF40, false);
        });
    }
}
