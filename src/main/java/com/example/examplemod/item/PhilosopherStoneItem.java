/*
 * Keeps an integer energy amount in a philosopher stone stack's tag and shows it in the tooltip.
 * ActivateAlchemyGlovePacket reads this value and rewrites it to pay for glove alchemy.
 */
package com.example.examplemod.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class PhilosopherStoneItem extends Item {
    public static final String ENERGY_TAG = "PhilosopherEnergy";

    public PhilosopherStoneItem(Properties properties) {
        super(properties);
    }

    public static int getEnergy(ItemStack stack) {
        // Returns 0 for an empty stack, for any other item, or for a stone without a tag, so
        // callers can pass whatever stack is in a hand.
        if (stack.m_41619_() || !(stack.m_41720_() instanceof PhilosopherStoneItem)) return 0;
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.m_128451_(ENERGY_TAG) : 0;
    }

    public static void setEnergy(ItemStack stack, int energy) {
        // There is no item-type check and no clamping here: the value is stored as given, and a
        // tag is created if the stack has none.
        if (stack.m_41619_()) return;
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_(ENERGY_TAG, energy);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        int energy = getEnergy(stack);
        // The line is shown even at zero, since getEnergy returns 0 for a stone with no stored
        // energy.
        tooltip.add(Component.m_237113_("Энергия: " + energy).m_130940_(ChatFormatting.GREEN));
        super.m_7373_(stack, level, tooltip, isAdvanced);
    }
}
