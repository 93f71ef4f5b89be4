/*
 * Carries one int of energy from server to client. encode writes it and the buffer constructor
 * reads it back in the same order. handle sets it on the local player's energy capability in work
 * queued for the client thread.
 */
package com.example.examplemod.network;

import com.example.examplemod.PlayerEnergyProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// Энергия игрока с сервера для HUD клиента
public class EnergySyncPacket {
    private final int energy;

    public EnergySyncPacket(int energy) {
        this.energy = energy;
    }

    public EnergySyncPacket(FriendlyByteBuf buf) {
        this.energy = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(energy);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // With no local player yet, the value is dropped.
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getCapability(PlayerEnergyProvider.PLAYER_ENERGY).ifPresent(cap -> cap.setEnergy(energy));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
