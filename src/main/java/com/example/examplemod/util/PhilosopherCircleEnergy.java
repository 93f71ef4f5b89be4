/*
 * Keeps an energy count per circle centre position in a shared concurrent map; an absent position
 * reads as 0, and draining removes the entry so later reads start at 0.
 */
package com.example.examplemod.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;

public class PhilosopherCircleEnergy {
    private static final Map<BlockPos, Integer> ENERGY = new ConcurrentHashMap<>();

    public static int getEnergy(BlockPos center) {
        return ENERGY.getOrDefault(center, 0);
    }

    public static void setEnergy(BlockPos center, int amount) {
        // Negative amounts are stored as 0, so setEnergy(pos, -5) stores 0.
        ENERGY.put(center, Math.max(0, amount));
    }

    public static int drainEnergy(BlockPos center) {
        Integer removed = ENERGY.remove(center);
        return removed != null ? removed : 0;
    }

    public static void addEnergy(BlockPos center, int amount) {
        // Unlike setEnergy, this does not clamp: adding -3 to 2 stores -1, and an absent entry
        // takes the amount as is.
        ENERGY.merge(center, amount, Integer::sum);
    }
}
