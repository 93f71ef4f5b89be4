// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    private final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) { this.conditions = conditions; }

    /**
     * Conditions see only the random source here, where the game passes a loot context.
     */
    public boolean canRun(RandomSource random) { return conditions.stream().allMatch(condition -> condition.test(random)); }

    public abstract ItemStack createItem();

    public abstract static class Builder<T extends Builder<T>> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T getThis();

        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return getThis();
        }

        public abstract LootPoolEntryContainer build();
    }
}
