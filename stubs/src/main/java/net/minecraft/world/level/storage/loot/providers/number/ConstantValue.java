// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public class ConstantValue implements NumberProvider {
    private final float value;

    private ConstantValue(float value) { this.value = value; }

    public static ConstantValue m_165692_(float value) { return new ConstantValue(value); }

    public int getInt(RandomSource random) { return Math.round(value); }
}
