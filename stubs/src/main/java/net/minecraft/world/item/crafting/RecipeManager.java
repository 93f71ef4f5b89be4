// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    /**
     * Returns the live list; the game returns a fresh set.
     */
    public Collection<Recipe<?>> m_44051_() { return recipes; }

    public void add(Recipe<?> recipe) { recipes.add(recipe); }
}
