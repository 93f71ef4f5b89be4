// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Keeps only the type, ingredient and result, without the game's cooking time or experience.
 */
public abstract class AbstractCookingRecipe implements Recipe<Container> {
    private final RecipeType<?> type;
    private final Ingredient ingredient;
    private final ItemStack result;

    protected AbstractCookingRecipe(RecipeType<?> type, Ingredient ingredient, ItemStack result) {
        this.type = type;
        this.ingredient = ingredient;
        this.result = result;
    }

    public RecipeType<?> m_6671_() { return type; }

    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.create();
        list.add(ingredient);
        return list;
    }

    public ItemStack m_8043_(RegistryAccess access) { return result.m_41777_(); }
}
