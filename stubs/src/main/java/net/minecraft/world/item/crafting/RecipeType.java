// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.item.crafting;

public record RecipeType<T extends Recipe<?>>(String name) {
    public static final RecipeType<CraftingRecipe> f_44107_ = new RecipeType<>("minecraft:crafting");
    public static final RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>("minecraft:smelting");
}
