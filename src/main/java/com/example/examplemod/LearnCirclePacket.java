/*
 * Handles a client request, which carries no data, to learn the alchemy circle in slot 0 of the
 * alchemy table the sender has open. On the server thread it reads the circle straight from the
 * table's block entity and then checks the player's knowledge capability. A circle the player
 * already knows, or too little XP, ends with a red chat message. Otherwise the XP requirement is
 * charged, the circle id is stored and a green confirmation is sent.
 */
package com.example.examplemod;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class LearnCirclePacket {
    /**
     * The packet has no fields, so both constructors and encode read and write nothing; the server
     * works only from the sender's open menu.
     */
    public LearnCirclePacket() {}
    public LearnCirclePacket(FriendlyByteBuf buf) {}
    public void encode(FriendlyByteBuf buf) {}

    public static void handle(LearnCirclePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The check-and-charge is queued onto the server thread, while setPacketHandled below runs
        // right after queuing, not after that work finishes.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            AbstractContainerMenu container = player.f_36096_;
            if (container instanceof AlchemyTableMenu tableMenu) {

                // Берём круг НАПРЯМУЮ из blockEntity!
                ItemStack stack = tableMenu.blockEntity.itemHandler.getStackInSlot(0);
                Item circleItem = stack.m_41720_();
                if (circleItem instanceof AlchemyCircleItem alchemyCircle) {
                    // If the player lacks the knowledge capability, ifPresent skips the whole
                    // block without any message.
                    player.getCapability(PlayerKnowledgeProvider.PLAYER_KNOWLEDGE).ifPresent(knowledge -> {
                        // Checked before XP, so trying to relearn a known circle never costs
                        // experience.
                        if (knowledge.hasKnowledge(alchemyCircle.getCircleId())) {
                            player.m_213846_(Component.m_237113_("Вы уже изучили этот алхимический круг!")
                                    .m_130940_(ChatFormatting.RED));
                            return;
                        }
                        // Проверяем опыт
                        if (player.f_36079_ < alchemyCircle.getRequiredXp()) {
                            player.m_213846_(Component.m_237113_("Недостаточно опыта! Требуется: " + alchemyCircle.getRequiredXp() + " XP")
                                    .m_130940_(ChatFormatting.RED));
                            return;
                        }
                        // Тратим опыт и добавляем знания
                        player.m_6756_(-alchemyCircle.getRequiredXp());
                        knowledge.addKnowledge(alchemyCircle.getCircleId());
                        player.m_213846_(Component.m_237113_("Вы успешно изучили круг: " + alchemyCircle.getCircleId() + "!")
                                .m_130940_(ChatFormatting.GREEN));
                    });
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
