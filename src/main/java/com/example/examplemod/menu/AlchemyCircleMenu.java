/*
 * A menu without slots for an alchemy circle block, carrying the block position and the circle ids
 * the player may choose. The server builds the id list with getKnownCircles and writes the
 * position and the list with writeOpeningData. The client constructor reads them back in the same
 * order. The menu stays open only while the circle block remains at that position.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.PlayerKnowledgeProvider;
import com.example.examplemod.block.ModBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;

public class AlchemyCircleMenu extends AbstractContainerMenu {
    /**
     * Whitelist: capability ids outside these three never reach the client.
     */
    private static final Set<String> AVAILABLE_CIRCLES = Set.of(
        "fire", "water", "earth"
    );

    private final BlockPos blockPos;
    private final List<String> knownCircles;

    // Клиентский конструктор — читает данные из FriendlyByteBuf
    public AlchemyCircleMenu(int containerId, Inventory inv, FriendlyByteBuf extraData) {
        // Argument evaluation order matters here: the position is read before the list, matching
        // writeOpeningData.
        this(containerId, inv, extraData.m_130135_(), readKnownCircles(extraData));
    }

    // Серверный конструктор
    public AlchemyCircleMenu(int containerId, Inventory inv, BlockPos blockPos, List<String> knownCircles) {
        super(ExampleMod.ALCHEMY_CIRCLE_MENU.get(), containerId);
        this.blockPos = blockPos;
        this.knownCircles = knownCircles;
    }

    public BlockPos getBlockPos() { return blockPos; }

    public List<String> getKnownCircles() { return knownCircles; }

    // Запись данных для открытия на сервере
    public static void writeOpeningData(FriendlyByteBuf buf, BlockPos pos, List<String> knownCircles) {
        buf.m_130064_(pos);
        // The count goes first, then each id, so readKnownCircles knows how many strings follow.
        buf.m_130130_(knownCircles.size());
        for (String circle : knownCircles) {
            buf.m_130070_(circle);
        }
    }

    // Получить известные круги игрока
    public static List<String> getKnownCircles(ServerPlayer player) {
        List<String> result = new ArrayList<>();
        // Keeps the capability's order and drops ids not on the whitelist; for example, ordered
        // ["water","philosopher","fire"] yields ["water","fire"]. Without the capability the list
        // is empty.
        player.getCapability(PlayerKnowledgeProvider.PLAYER_KNOWLEDGE).ifPresent(knowledge -> {
            for (String circleId : knowledge.getOrderedCircles()) {
                if (AVAILABLE_CIRCLES.contains(circleId)) {
                    result.add(circleId);
                }
            }
        });
        return result;
    }

    private static List<String> readKnownCircles(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        List<String> circles = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            circles.add(buf.m_130277_());
        }
        return circles;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Fails once the block at blockPos is no longer the alchemy circle, or when the base
        // class's player check against that position fails.
        return m_38889_(ContainerLevelAccess.m_39289_(player.m_9236_(), blockPos), player, ModBlocks.ALCHEMY_CIRCLE.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // The menu has no slots, so a shift-click always moves nothing.
        return ItemStack.f_41583_;
    }
}
