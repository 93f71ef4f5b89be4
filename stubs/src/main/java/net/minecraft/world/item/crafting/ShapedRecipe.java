// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

/** A crafting grid pattern, read row by row; an empty ingredient is an empty cell. */
public class ShapedRecipe implements CraftingRecipe {
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    public ShapedRecipe(NonNullList<Ingredient> ingredients, ItemStack result) {
        this.ingredients = ingredients;
        this.result = result;
    }

    public NonNullList<Ingredient> m_7527_() { return ingredients; }
    public ItemStack m_8043_(RegistryAccess access) { return result.m_41777_(); }
}
