/*
 * Defines the item class for alchemy circles. Each instance holds a circle id string and an XP
 * requirement, both fixed at construction and read through getters. When the tooltip list is
 * built, it adds a green line stating the requirement.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Предмет — алхимический круг.
 * Требование опыта отображается в описании предмета.
 */
public class AlchemyCircleItem extends Item {

    private final String circleId;
    private final int requiredXp;

    public AlchemyCircleItem(String circleId, int requiredXp, Properties properties) {
        super(properties);
        this.circleId = circleId;
        this.requiredXp = requiredXp;
    }

    public String getCircleId() {
        return circleId;
    }

    public int getRequiredXp() {
        return requiredXp;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        // The requirement line is added before the superclass call, so it appears ahead of any
        // lines the superclass appends.
        tooltip.add(Component.m_237113_("Требуется опыта: " + requiredXp + " XP").m_130940_(ChatFormatting.GREEN));
        super.m_7373_(stack, level, tooltip, isAdvanced);
    }
}
