/*
 * Gives each holder its own PlayerEnergy as a Forge capability and persists it as NBT.
 * getCapability answers only PLAYER_ENERGY, and serializeNBT and deserializeNBT delegate to the
 * energy object's own save and load methods.
 */
package com.example.examplemod;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public class PlayerEnergyProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * Resolved from the token's generic type, so every provider shares the same Capability object.
     */
    public static final Capability<PlayerEnergy> PLAYER_ENERGY = CapabilityManager.get(new CapabilityToken<>() {});

    private final PlayerEnergy energy = new PlayerEnergy();
    private final LazyOptional<PlayerEnergy> optional = LazyOptional.of(() -> energy);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // A reference comparison is enough because the capability is one shared object; the side
        // is ignored.
        return cap == PLAYER_ENERGY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        energy.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        energy.loadNBTData(nbt);
    }
}
