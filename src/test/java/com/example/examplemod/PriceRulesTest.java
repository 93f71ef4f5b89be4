/*
 * Checks PriceManager's prices, derived from base prices and from recipes added through the host's
 * recipe command. It also checks PriceManager's search for the dearest cheaper base item and
 * ItemValueManager's per-item material values. Prices read with a level take that level's recipes
 * into account.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.util.ItemValueManager;

import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** Prices from base prices and recipes, and the glove's material values. */
class PriceRulesTest {
    private final Game game = new Game();
    private final Level level = game.host.level();

    private long price(Item item) {
        return PriceManager.getPrice(item, level);
    }

    @Test
    void craftingAndSmeltingPricesDividePerUnitAndTakeTheCheapestRecipe() {
        // One log makes four planks, so 8 a plank means 32 a log. Two planks make four sticks, so
        // 16/4 = 4 a stick.
        game.run("recipe crafting minecraft:oak_planks 4 minecraft:oak_log",
                "recipe crafting minecraft:stick 4 minecraft:oak_planks - minecraft:oak_planks",
                "recipe crafting minecraft:iron_block 1 minecraft:diamond",
                "recipe crafting minecraft:iron_block 1 minecraft:gold_ingot minecraft:iron_ingot",
                "recipe smelting minecraft:glass minecraft:sand");
        assertEquals(8, price(Items.f_42647_));
        assertEquals(4, price(Items.STICK));
        // Of the two iron block recipes the cheaper one, 2304, is taken.
        assertEquals(2304, price(Items.IRON_BLOCK));
        assertEquals(1, price(Items.GLASS));
        // The one-argument getPrice returns the same figures after the level-based reads.
        assertEquals(8192, PriceManager.getPrice(Items.f_42415_));
        assertEquals(2304, PriceManager.getPrice(Items.IRON_BLOCK));
    }

    @Test
    void unpricedIngredientsAndRecipeCyclesGiveNoPrice() {
        // Glass is made only from the unpriced stick, and the iron block and netherrack are made
        // from each other, so all of them give 0.
        game.run("recipe crafting minecraft:glass 1 minecraft:stick",
                "recipe crafting minecraft:iron_block 1 minecraft:netherrack",
                "recipe crafting minecraft:netherrack 1 minecraft:iron_block",
                "give minecraft:glass");
        assertEquals(0, price(Items.GLASS));
        assertEquals(0, price(Items.IRON_BLOCK));
        // An item priced at 0 gets no price line in its tooltip.
        assertFalse(game.run("tooltip").contains("Цена"));
    }

    @Test
    void nearestLowerPriceIsTheDearestBaseItemStrictlyBelow() {
        assertEquals(Items.f_42419_, PriceManager.findNearestLowerPriceItem(Items.f_42616_, level).m_41720_());
        // Either of two items is accepted as the answer.
        assertTrue(Set.of(Items.f_42416_, Items.f_151050_).contains(PriceManager.findNearestLowerPriceItem(Items.f_42417_, level).m_41720_()));
        // When no base item lies below, the result is the empty stack.
        assertTrue(PriceManager.findNearestLowerPriceItem(Items.f_42594_, level).m_41619_());
        assertTrue(PriceManager.findNearestLowerPriceItem(Items.STICK, level).m_41619_());
    }

    @Test
    void itemValuesCountEachItemWithOneForUnknownOnes() {
        // Three items at 20 give 60, and five unknown sticks at 1 each give 5.
        assertEquals(60, ItemValueManager.getValue(new ItemStack(Items.f_42417_, 3)));
        assertEquals(5, ItemValueManager.getValue(new ItemStack(Items.STICK, 5)));
        // getSingleValue ignores the stack size, giving 500 for a stack of 2.
        assertEquals(500, ItemValueManager.getSingleValue(new ItemStack(Items.f_42418_, 2)));
        assertEquals(1, ItemValueManager.getSingleValue(new ItemStack(Items.GLASS)));
        assertEquals(0, ItemValueManager.getValue(ItemStack.f_41583_));
        assertEquals(0, ItemValueManager.getSingleValue(ItemStack.f_41583_));
    }
}
