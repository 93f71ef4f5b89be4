/*
 * Holds one player's non-negative energy counter and saves it to, or loads it from, an NBT
 * compound under the key "PlayerEnergy".
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;

public class PlayerEnergy {
    private int energy = 0;

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int amount) {
        this.energy = Math.max(0, amount);
    }

    public void addEnergy(int amount) {
        // Clamped at zero, so adding -50 to 30 leaves 0.
        this.energy = Math.max(0, this.energy + amount);
    }

    /**
     * All or nothing: with 30 stored, draining 50 returns false and leaves 30 untouched.
     */
    public boolean drainEnergy(int amount) {
        if (energy >= amount) {
            energy -= amount;
            return true;
        }
        return false;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_("PlayerEnergy", energy);
    }

    public void loadNBTData(CompoundTag nbt) {
        // Type 3 is the NBT int tag; if the key is missing or holds another type, the current
        // value is kept.
        if (nbt.m_128425_("PlayerEnergy", 3)) {
            energy = nbt.m_128451_("PlayerEnergy");
        }
    }
}
