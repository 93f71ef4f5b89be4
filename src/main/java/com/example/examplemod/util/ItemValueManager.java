package com.example.examplemod.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Gestionnaire des valeurs des items
 */
public class ItemValueManager {
    /**
     * Only the static block below writes to this map, so later lookups only read it and take no
     * lock.
     */
    private static final Map<Item, Integer> VALUES = new HashMap<>();

    static {
        // Valeurs unitaires ; un item absent de la table vaut 1
        VALUES.put(Items.f_42647_, 1);
        VALUES.put(Items.f_42700_, 1);
        VALUES.put(Items.f_42753_, 1);
        VALUES.put(Items.f_42794_, 1);
        VALUES.put(Items.f_42795_, 1);
        VALUES.put(Items.f_271154_, 1);
        VALUES.put(Items.f_220174_, 1);
        VALUES.put(Items.f_243694_, 1);
        VALUES.put(Items.f_42797_, 1);
        VALUES.put(Items.f_42798_, 1);
        VALUES.put(Items.f_42594_, 1);
        VALUES.put(Items.f_41905_, 2);
        VALUES.put(Items.f_42416_, 10);
        VALUES.put(Items.f_42417_, 20);
        VALUES.put(Items.f_42415_, 100);
        VALUES.put(Items.f_42418_, 500);
        VALUES.put(Items.f_42419_, 200);
        VALUES.put(Items.f_42616_, 150);
        VALUES.put(Items.f_42451_, 5);
        VALUES.put(Items.f_42534_, 8);
        VALUES.put(Items.f_42413_, 2);
        VALUES.put(Items.f_42414_, 2);
        VALUES.put(Items.f_42048_, 1);
        VALUES.put(Items.f_42049_, 3);
        VALUES.put(Items.f_42054_, 15);
        VALUES.put(Items.f_42692_, 15);
        VALUES.put(Items.f_151049_, 25);
    }

    /**
     * Retourne la valeur de la pile (valeur unitaire multipliée par la quantité)
     */
    public static int getValue(ItemStack stack) {
        // When m_41619_() is true the stack is worth 0, whatever its item.
        if (stack.m_41619_()) return 0;

        Item item = stack.m_41720_();
        Integer value = VALUES.get(item);

        if (value != null) {
            // Unit value times m_41613_(): an entry of 20 with m_41613_() returning 3 gives 60.
            return value * stack.m_41613_();
        }

        // Valeur par défaut : 1 point par item
        return 1 * stack.m_41613_();
    }

    /**
     * Retourne la valeur d'un seul item (sans multiplier par la quantité)
     */
    public static int getSingleValue(ItemStack stack) {
        if (stack.m_41619_()) return 0;

        Item item = stack.m_41720_();
        Integer value = VALUES.get(item);

        // The default of 1 must match the fallback in getValue, or a stack's total stops equalling
        // its single value times m_41613_().
        return value != null ? value : 1;
    }
}
