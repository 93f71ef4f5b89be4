/*
 * Assigns items a value. Some prices come from a hand-filled table; any other item gets a price
 * worked out from its crafting or smelting recipes, which is then cached. getPrice fills the base
 * table lazily and resolves a level, falling back to the client's current level on a client. It
 * then calls calculatePrice, which recurses through ingredient items via processIngredients until
 * it reaches base prices. findNearestLowerPriceItem uses the same prices to pick the next cheaper
 * base item, and both tables are static and shared by every caller.
 */
package com.example.examplemod;

import com.example.examplemod.block.ModBlocks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLoader;

import org.jetbrains.annotations.Nullable;

public class PriceManager {

    // Базовые цены (ванильные предметы и наши зарегистрированные предметы)
    private static final Map<Item, Long> BASE_PRICES = new HashMap<>();

    // Цены, рассчитанные автоматически при первом запросе
    private static final Map<Item, Long> CALCULATED_PRICES = new HashMap<>();

    // Стоимость Трансформации
    public static final long TRANSFORMATION_COST = 5000L;

    public static void initPrices() {
        // Очищаем обе таблицы цен
        BASE_PRICES.clear();
        // Clearing the calculated cache as well means derived prices are rebuilt from the new base
        // values.
        CALCULATED_PRICES.clear();

        // === Обычные веса ===
        BASE_PRICES.put(Items.f_42594_, 1L);
        BASE_PRICES.put(Items.f_42329_, 1L);
        BASE_PRICES.put(Items.f_41830_, 1L);

        BASE_PRICES.put(Items.f_41837_, 32L);
        BASE_PRICES.put(Items.f_41838_, 32L);
        BASE_PRICES.put(Items.f_41839_, 32L);
        BASE_PRICES.put(Items.f_41840_, 32L);
        BASE_PRICES.put(Items.f_41841_, 32L);
        BASE_PRICES.put(Items.f_41842_, 32L);
        BASE_PRICES.put(Items.f_220179_, 32L);
        BASE_PRICES.put(Items.f_271090_, 32L);

        BASE_PRICES.put(Items.f_42413_, 128L);
        BASE_PRICES.put(Items.f_151052_, 128L);
        BASE_PRICES.put(Items.f_151051_, 128L);

        BASE_PRICES.put(Items.f_42416_, 256L);
        BASE_PRICES.put(Items.f_151050_, 256L);

        BASE_PRICES.put(Items.f_42417_, 2048L);
        BASE_PRICES.put(Items.f_151053_, 2048L);

        BASE_PRICES.put(Items.f_42415_, 8192L);

        // === Дорогие предметы ===
        BASE_PRICES.put(Items.f_42616_, 16384L);
        BASE_PRICES.put(Items.f_42419_, 12288L);

        // === Наши кастомные предметы (через RegistryObject) ===
        if (ExampleMod.RUBY.isPresent()) {
            // Mod items get a base price only if their registry object is present when this runs;
            // absent ones are left to recipe derivation.
            BASE_PRICES.put(ExampleMod.RUBY.get(), 16384L);
        }
        if (ExampleMod.EARTH_ALCHEMY_CIRCLE.isPresent()) {
            BASE_PRICES.put(ExampleMod.EARTH_ALCHEMY_CIRCLE.get(), 5L);
        }
        if (ExampleMod.PHILOSOPHER_STONE.isPresent()) {
            BASE_PRICES.put(ExampleMod.PHILOSOPHER_STONE.get(), 1L);
        }
        if (ModBlocks.ALCHEMY_CHALK_ITEM.isPresent()) {
            BASE_PRICES.put(ModBlocks.ALCHEMY_CHALK_ITEM.get(), 1L);
        }
    }

    public static long getPrice(Item item) {
        return getPrice(item, null);
    }

    public static long getPrice(Item item, @Nullable Level level) {
        // An empty table is the signal to initialise, so the first call from any entry point fills
        // it.
        if (BASE_PRICES.isEmpty()) {
            initPrices();
        }

        if (BASE_PRICES.containsKey(item)) {
            return BASE_PRICES.get(item);
        }

        Level resolvedLevel = resolveLevel(level);
        // Without a level there is no recipe data: the result is 0 and nothing is cached, so a
        // later call that has a level can still work out the price.
        if (resolvedLevel == null) {
            return 0;
        }

        // Cached results, including 0, are reused whichever level asks, so the first level's
        // recipes decide each derived price.
        if (CALCULATED_PRICES.containsKey(item)) {
            return CALCULATED_PRICES.get(item);
        }

        // A fresh visited set for each top-level request; calculatePrice uses it to break recipe
        // cycles.
        Set<Item> visited = new HashSet<>();
        long price = calculatePrice(item, visited, resolvedLevel);

        CALCULATED_PRICES.put(item, price);
        return price;
    }

    @Nullable
    private static Level resolveLevel(@Nullable Level level) {
        if (level != null) return level;

        // Only a client distribution has a client level to fall back on; on a dedicated server a
        // null level stays null.
        if (FMLLoader.getDist().isClient()) {
            return Minecraft.m_91087_().f_91073_;
        }

        return null;
    }
    public static ItemStack findNearestLowerPriceItem(Item currentItem, @Nullable Level level) {
        long currentPrice = getPrice(currentItem, level);

        // если цена <= 1, ничего не ищем
        if (currentPrice <= 1) {
            return ItemStack.f_41583_;
        }

        Item nearest = null;
        long nearestPrice = 0;

        // Only base prices are scanned. For an item priced at 300, the largest base price below it
        // is 256. Two items sit at 256, and the strict comparison keeps whichever the HashMap
        // yields first.
        for (Map.Entry<Item, Long> entry : BASE_PRICES.entrySet()) {
            Item item = entry.getKey();
            if (item == currentItem) continue;

            long price = entry.getValue();
            if (price < currentPrice && price > nearestPrice) {
                nearestPrice = price;
                nearest = item;
            }
        }

        if (nearest != null) {
            return new ItemStack(nearest);
        }

        return ItemStack.f_41583_;
    }
    private static long calculatePrice(Item item, Set<Item> visited, Level level) {
        // 1. Если цена прописана вручную — сразу возвращаем
        if (BASE_PRICES.containsKey(item)) {
            return BASE_PRICES.get(item);
        }

        // 2. Защита от бесконечной рекурсии для хитрых рецептов
        if (visited.contains(item)) {
            // An item already on the current recipe path returns 0, which makes processIngredients
            // reject that recipe instead of recursing forever.
            return 0;
        }
        visited.add(item);

        long minPrice = Long.MAX_VALUE;
        RecipeManager recipeManager = level.m_7465_();

        // 3. Проходим по всем рецептам
        for (Recipe<?> recipe : recipeManager.m_44051_()) {

            // Проверяем ТОЛЬКО крафт (верстак) и печь
            if (recipe.m_6671_() == RecipeType.f_44107_) {
                CraftingRecipe craftingRecipe = (CraftingRecipe) recipe;
                ItemStack resultStack = craftingRecipe.m_8043_(level.m_9598_());

                if (resultStack.m_41720_() == item) {
                    long recipeCost = processIngredients(craftingRecipe.m_7527_(), visited, level);
                    if (recipeCost > 0) {
                        // Integer division by the output count: ingredients worth 96 that yield 4
                        // items give 24 each.
                        long pricePerUnit = recipeCost / resultStack.m_41613_();
                        if (pricePerUnit < minPrice) {
                            minPrice = pricePerUnit;
                        }
                    }
                }
            } else if (recipe.m_6671_() == RecipeType.f_44108_) {
                AbstractCookingRecipe smeltingRecipe = (AbstractCookingRecipe) recipe;
                ItemStack resultStack = smeltingRecipe.m_8043_(level.m_9598_());

                if (resultStack.m_41720_() == item) {
                    long recipeCost = processIngredients(smeltingRecipe.m_7527_(), visited, level);
                    if (recipeCost > 0) {
                        long pricePerUnit = recipeCost / resultStack.m_41613_();
                        if (pricePerUnit < minPrice) {
                            minPrice = pricePerUnit;
                        }
                    }
                }
            }
        }

        // MAX_VALUE means no usable recipe was found, which is reported as 0, the same as an
        // unpriced item.
        return minPrice == Long.MAX_VALUE ? 0 : minPrice;
    }

    // Вспомогательный метод для подсчёта стоимости ингредиентов рецепта
    private static long processIngredients(Iterable<Ingredient> ingredients, Set<Item> visited, Level level) {
        long recipeCost = 0;
        for (Ingredient ingredient : ingredients) {
            // Ingredients for which m_43947_ is true add nothing and are skipped.
            if (ingredient.m_43947_()) continue;

            // Берем первый подходящий предмет для оценки
            ItemStack[] matchingStacks = ingredient.m_43908_();
            if (matchingStacks.length > 0) {
                // Only the first matching stack is priced, and each ingredient slot counts once.
                Item ingredientItem = matchingStacks[0].m_41720_();
                // Each ingredient gets a copy of visited, so items on the path above stay blocked,
                // but sibling ingredients do not block each other.
                long ingredientPrice = calculatePrice(ingredientItem, new HashSet<>(visited), level);

                if (ingredientPrice <= 0) {
                    // A single unpriceable ingredient makes the whole recipe cost 0, and
                    // calculatePrice then skips that recipe.
                    return 0; // Невозможно скрафтить, если нет прайса у ингредиента
                }
                recipeCost += ingredientPrice;
            }
        }
        return recipeCost;
    }
}
