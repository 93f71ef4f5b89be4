// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    private LootItem(Item item, List<LootItemCondition> conditions) {
        super(conditions);
        this.item = item;
    }

    /**
     * Always one item; the game's entry also applies its item functions to the stack.
     */
    public ItemStack createItem() { return new ItemStack(item); }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) { return new Builder(item.m_5456_()); }

    private static class Builder extends LootPoolSingletonContainer.Builder<Builder> {
        private final Item item;

        Builder(Item item) { this.item = item; }

        protected Builder getThis() { return this; }

        public LootPoolEntryContainer build() { return new LootItem(item, List.copyOf(conditions)); }
    }
}
