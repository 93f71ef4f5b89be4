/*
 * A slotless menu for the philosopher circle, holding a center position, the clicked position and
 * the circle ids the player knows. The client constructor reads two positions and then the id
 * list. writeOpeningData writes only the list, so the caller must write both positions to the
 * buffer first, center then clicked. The menu stays valid while the player is near the center.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.PlayerKnowledgeProvider;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class PhilosopherCircleMenu extends AbstractContainerMenu {
    /**
     * The only id this menu ever offers.
     */
    private static final String PHILOSOPHER_CIRCLE = "philosopher";

    private final BlockPos centerPos;
    private final BlockPos clickedPos;
    private final List<String> knownCircles;

    // Клиентский конструктор — читает данные из FriendlyByteBuf
    public PhilosopherCircleMenu(int containerId, Inventory inv, FriendlyByteBuf extraData) {
        // Reads the center position first, then the clicked position.
        this(containerId, inv, extraData.m_130135_(), extraData.m_130135_(), readKnownCircles(extraData));
    }

    // Серверный конструктор
    public PhilosopherCircleMenu(int containerId, Inventory inv, BlockPos centerPos, BlockPos clickedPos, List<String> knownCircles) {
        super(ExampleMod.PHILOSOPHER_CIRCLE_MENU.get(), containerId);
        this.centerPos = centerPos;
        this.clickedPos = clickedPos;
        this.knownCircles = knownCircles;
    }

    public BlockPos getCenterPos() { return centerPos; }
    public BlockPos getClickedPos() { return clickedPos; }
    public List<String> getKnownCircles() { return knownCircles; }

    // Запись данных для открытия на сервере
    public static void writeOpeningData(FriendlyByteBuf buf, ServerPlayer player) {
        // Собираем известные круги игрока
        List<String> circles = new ArrayList<>();
        // The list ends up either empty or holding just "philosopher"; a player without the
        // capability also gets an empty list.
        player.getCapability(PlayerKnowledgeProvider.PLAYER_KNOWLEDGE).ifPresent(knowledge -> {
            if (knowledge.hasKnowledge(PHILOSOPHER_CIRCLE)) {
                circles.add(PHILOSOPHER_CIRCLE);
            }
        });
        buf.m_130130_(circles.size());
        for (String circle : circles) {
            buf.m_130070_(circle);
        }
    }

    private static List<String> readKnownCircles(FriendlyByteBuf buf) {
        // Mirrors the list part of writeOpeningData: a count, then that many strings.
        int size = buf.m_130242_();
        List<String> circles = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            circles.add(buf.m_130277_());
        }
        return circles;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Проверка расстояния - круг должен быть в радиусе 64 блоков
        return player.m_20275_(centerPos.m_123341_() + 0.5, centerPos.m_123342_() + 0.5, centerPos.m_123343_() + 0.5) < 4096.0;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // There are no slots, so nothing is ever moved.
        return ItemStack.f_41583_;
    }
}
