/*
 * Gives each holder its own PlayerKnowledge as a Forge capability, built like the energy provider.
 * getCapability answers only PLAYER_KNOWLEDGE, and the NBT methods delegate to the knowledge
 * object, which decides what goes into the tag.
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

public class PlayerKnowledgeProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<PlayerKnowledge> PLAYER_KNOWLEDGE = CapabilityManager.get(new CapabilityToken<>() {});

    private final PlayerKnowledge knowledge = new PlayerKnowledge();
    /**
     * One LazyOptional lasts for the provider's lifetime, so every lookup yields the same
     * knowledge instance.
     */
    private final LazyOptional<PlayerKnowledge> optional = LazyOptional.of(() -> knowledge);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap == PLAYER_KNOWLEDGE ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        // A fresh tag is made on each call, filled only by what saveNBTData writes.
        CompoundTag nbt = new CompoundTag();
        knowledge.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        knowledge.loadNBTData(nbt);
    }
}
