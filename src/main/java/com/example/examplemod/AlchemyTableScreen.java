/*
 * Client screen for the alchemy table menu. It draws a 176 by 166 background texture at the screen
 * offset and prints the title. It adds an "Изучить" button that sends a LearnCirclePacket through
 * ModMessages. When the menu exposes a block entity whose slot holds an AlchemyCircleItem, it
 * prints that circle's XP requirement, centred.
 */
package com.example.examplemod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class AlchemyTableScreen extends AbstractContainerScreen<AlchemyTableMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation(ExampleMod.MOD_ID, "textures/gui/container/alchemy_table.png");

    public AlchemyTableScreen(AlchemyTableMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // These two values set the drawn size of the background. f_97726_ is also used to centre
        // the requirement text.
        this.f_97726_ = 176; 
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Кнопка "Изучить"
        m_142416_(Button.m_253074_(Component.m_237113_("Изучить"), b -> {
            // The packet is built with no arguments, so every click sends the same message
            // whatever the slot holds.
            ModMessages.sendToServer(new LearnCirclePacket());
        }).m_252987_(f_97735_ + 58, f_97736_ + 58, 60, 18).m_253136_());
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // The same two values are passed as both the drawn size and the texture size, so the image
        // is drawn one to one from its top-left corner.
        guiGraphics.m_280163_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_, f_97726_, f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040, false);

        // Отображение требования
        if (f_97732_.blockEntity != null) {
            ItemStack stack = f_97732_.blockEntity.itemHandler.getStackInSlot(0);
            if (stack.m_41720_() instanceof AlchemyCircleItem circle) {
                String text = "Нужно: " + circle.getRequiredXp() + " XP";
                int width = f_96547_.m_92895_(text);
                // The x value is relative to the panel. For example, with f_97726_ at 176 and text
                // 56 pixels wide, x is (176 - 56) / 2 = 60, and y is fixed at 22. The colour
                // constant carries full alpha.
                guiGraphics.m_280056_(f_96547_, text, (f_97726_ - width) / 2, 22, 0xFF388E3C, false);
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        m_280072_(guiGraphics, mouseX, mouseY);
    }
}
