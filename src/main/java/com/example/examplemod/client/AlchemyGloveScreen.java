/*
 * Container screen for the alchemy glove menu that draws a single 176x166 texture as its panel and
 * the title at the default label position. The render override dims the world first and lets the
 * base screen draw the panel, slots and labels. It then draws hover tooltips on top.
 */
package com.example.examplemod.client;

import com.example.examplemod.menu.AlchemyGloveMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AlchemyGloveScreen extends AbstractContainerScreen<AlchemyGloveMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("examplemod", "textures/gui/container/alchemy_glove.png");

    public AlchemyGloveScreen(AlchemyGloveMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        // Adds no widgets beyond the base screen's.
        super.m_7856_();
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The texture size is passed as the panel size, so the whole image maps one to one onto
        // the 176x166 panel.
        guiGraphics.m_280163_(TEXTURE, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        // Called after super so tooltips draw above slots and labels.
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
