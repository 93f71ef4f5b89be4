// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootPoolEntryContainer> entries;

    private LootPool(NumberProvider rolls, List<LootPoolEntryContainer> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    /** Each roll picks one of the entries whose conditions pass. */
    public void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
        for (int roll = rolls.getInt(random); roll > 0; roll--) {
            List<LootPoolEntryContainer> open = entries.stream().filter(entry -> entry.canRun(random)).toList();
            // The index comes from one random value scaled by the count of passing entries, with
            // no weights, where the game picks entries by weight and adds luck-based bonus rolls.
            if (!open.isEmpty()) output.accept(open.get((int) (random.m_188500_() * open.size())).createItem());
        }
    }

    public static Builder m_79043_() { return new Builder(); }

    public static class Builder {
        private NumberProvider rolls;
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();

        public Builder m_165133_(NumberProvider rolls) { this.rolls = rolls; return this; }
        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) { entries.add(entry.build()); return this; }
        public LootPool m_79082_() { return new LootPool(rolls, entries); }
    }
}
