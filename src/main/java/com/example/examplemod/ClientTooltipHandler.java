/*
 * Client-only listener that adds a yellow price line to an item's tooltip whenever PriceManager
 * returns a price above zero for the stack's item. A zero or negative price adds nothing.
 */
package com.example.examplemod;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ExampleMod.MOD_ID, value = Dist.CLIENT)
public class ClientTooltipHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        // The lookup receives stack.m_41720_() rather than the stack itself, so the shown price
        // does not depend on stack count.
        long price = PriceManager.getPrice(stack.m_41720_());
        if (price > 0) {
            event.getToolTip().add(Component.m_237113_("Цена: " + price)
                    .m_130940_(ChatFormatting.YELLOW));
        }
    }
}
