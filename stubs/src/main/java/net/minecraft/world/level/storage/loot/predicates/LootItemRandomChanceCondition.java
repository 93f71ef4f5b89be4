// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.util.RandomSource;

public class LootItemRandomChanceCondition implements LootItemCondition {
    private final float probability;

    private LootItemRandomChanceCondition(float probability) { this.probability = probability; }

    public static LootItemCondition.Builder m_81927_(float probability) { return () -> new LootItemRandomChanceCondition(probability); }

    public boolean test(RandomSource random) { return random.nextFloat() < probability; }
}
