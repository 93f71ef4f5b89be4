/*
 * Maps a living entity to a soul value: fixed constants for players, villagers, and illagers or
 * witches, max health rounded up for any other entity, and 0 for a null or dead entity.
 */
package com.example.examplemod.alchemy;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;

public class SoulEnergyCalculator {
    public static final int VILLAGER_SOUL_VALUE = 10_000;
    public static final int ILLAGER_SOUL_VALUE = 8_000;
    public static final int PLAYER_SOUL_VALUE = 1_000;

    public static int getEntitySoulValue(LivingEntity entity) {
        if (entity == null || !entity.m_6084_()) {
            return 0;
        }

        if (entity instanceof Player) {
            return PLAYER_SOUL_VALUE;
        }

        if (entity instanceof AbstractVillager) {
            return VILLAGER_SOUL_VALUE;
        }

        if (entity instanceof AbstractIllager || entity instanceof Witch) {
            return ILLAGER_SOUL_VALUE;
        }

        // For example, a max health of 7.5 gives 8.
        return (int) Math.ceil(entity.m_21233_());
    }
}
