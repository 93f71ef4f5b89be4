/*
 * Turns the two alchemy key presses into server packets on the client. When a player exists and no
 * screen is open, the circle key sends PlaceCirclePacket and the glove key sends
 * ActivateAlchemyGlovePacket.
 */
package com.example.examplemod.client;

import com.example.examplemod.ModMessages;
import com.example.examplemod.network.ActivateAlchemyGlovePacket;
import com.example.examplemod.network.PlaceCirclePacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KeyInputHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Ignores keys while any screen is open, so typing in menus or chat sends no packets.
        if (Minecraft.m_91087_().f_91080_ != null) return;

        // Each check consumes one queued click, and the two keys are tested independently, so both
        // packets can go out from one event.
        if (ModKeyBinds.DRAW_CIRCLE_KEY.m_90859_()) {
            if (Minecraft.m_91087_().f_91074_ != null) {
                ModMessages.sendToServer(new PlaceCirclePacket());
            }
        }
        if (ModKeyBinds.ALCHEMY_GLOVE_KEY.m_90859_()) {
            if (Minecraft.m_91087_().f_91074_ != null) {
                ModMessages.sendToServer(new ActivateAlchemyGlovePacket());
            }
        }
    }
}
