/*
 * A client request, with no payload, to fire the alchemy held in the main-hand glove. The server
 * takes the circle from glove slot 0 and pays its required cost in order: from the off-hand
 * philosopher stone, then from the player's energy capability, then by consuming items in slots 1
 * to 9. On success the circle slot is cleared and the glove inventory is written back to the
 * stack. Otherwise the stone's energy is restored and the player gets a message.
 */
package com.example.examplemod.network;

import com.example.examplemod.AlchemyCircleItem;
import com.example.examplemod.PlayerEnergyProvider;
import com.example.examplemod.item.AlchemyGloveItem;
import com.example.examplemod.item.PhilosopherStoneItem;
import com.example.examplemod.util.ItemValueManager;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkEvent;

public class ActivateAlchemyGlovePacket {
    public ActivateAlchemyGlovePacket(FriendlyByteBuf buf) {
    }

    public ActivateAlchemyGlovePacket() {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ItemStack mainHand = player.m_21205_();
            if (mainHand.m_41619_() || !(mainHand.m_41720_() instanceof AlchemyGloveItem gloveItem)) return;

            IItemHandler handler = gloveItem.getInventory(mainHand);
            ItemStack circleStack = handler.getStackInSlot(0);

            if (circleStack.m_41619_() || !(circleStack.m_41720_() instanceof AlchemyCircleItem circleItem)) {
                player.m_213846_(Component.m_237113_("Нужен алхимический круг!").m_130940_(ChatFormatting.RED));
                return;
            }

            // A one-element array, so the capability lambda can lower the remaining cost.
            final int[] energyToConsume = {circleItem.getRequiredXp()};

            // The total value of all fuel slots is computed before any payment, so the item step
            // is skipped when the fuel cannot cover what remains.
            int calculatedEnergy = 0;
            for (int i = 1; i < handler.getSlots(); i++) {
                ItemStack itemInSlot = handler.getStackInSlot(i);
                if (!itemInSlot.m_41619_()) {
                    calculatedEnergy += ItemValueManager.getValue(itemInSlot);
                }
            }

            ItemStack offHand = player.m_21206_();
            int philosopherEnergy = PhilosopherStoneItem.getEnergy(offHand);
            // The stone pays first, up to the whole cost; for example, cost 50 and stone 30 leave
            // 20 to pay and the stone at 0.
            if (philosopherEnergy > 0 && energyToConsume[0] > 0) {
                int toAbsorb = Math.min(philosopherEnergy, energyToConsume[0]);
                PhilosopherStoneItem.setEnergy(offHand, philosopherEnergy - toAbsorb);
                energyToConsume[0] -= toAbsorb;
            }

            if (energyToConsume[0] > 0) {
                player.getCapability(PlayerEnergyProvider.PLAYER_ENERGY).ifPresent(energy -> {
                    // All or nothing: the capability pays only if it holds the full remainder;
                    // otherwise it is left untouched.
                    if (energy.getEnergy() >= energyToConsume[0]) {
                        energy.addEnergy(-energyToConsume[0]);
                        energyToConsume[0] = 0;
                    }
                });
            }

            if (energyToConsume[0] > 0 && calculatedEnergy >= energyToConsume[0]) {
                for (int i = 1; i < handler.getSlots() && energyToConsume[0] > 0; i++) {
                    ItemStack itemInSlot = handler.getStackInSlot(i);
                    if (!itemInSlot.m_41619_()) {
                        int singleValue = ItemValueManager.getSingleValue(itemInSlot);
                        // Takes just enough items from each slot, rounding up; for example, 20
                        // remaining and a single value of 8 give ceil(2.5)=3 items, leaving -4,
                        // which ends the loop.
                        int needed = (int) Math.ceil((double) energyToConsume[0] / singleValue);
                        int toConsume = Math.min(needed, itemInSlot.m_41613_());
                        itemInSlot.m_41774_(toConsume);
                        energyToConsume[0] -= toConsume * singleValue;
                    }
                }
            }

            // philosopherEnergy still holds the value read before payment, so setEnergy puts the
            // stone back where it started. Returning here skips saveInventory, so handler edits
            // are not written to the glove.
            if (energyToConsume[0] > 0) {
                // Оплата не состоялась: возвращаем энергию камню
                if (philosopherEnergy > 0) {
                    PhilosopherStoneItem.setEnergy(offHand, philosopherEnergy);
                }
                player.m_213846_(Component.m_237113_("Недостаточно энергии!").m_130940_(ChatFormatting.RED));
                return;
            }

            // Clearing slot 0 uses up the circle, and saving writes this change and the shrunk
            // fuel stacks back onto the held glove.
            if (handler instanceof ItemStackHandler itemHandler) {
                itemHandler.setStackInSlot(0, ItemStack.f_41583_);
                gloveItem.saveInventory(mainHand, itemHandler);
            }
            player.m_213846_(Component.m_237113_("Алхимия перчатки активирована!").m_130940_(ChatFormatting.GREEN));
        });
        // The packet is marked handled at once; the queued work runs later on the server thread.
        context.setPacketHandled(true);
    }
}
