// Stand-in for the game.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ShapelessRecipe {
    private final ResourceLocation id;
    private final String group;
    private final NonNullList<Ingredient> ingredients;

    /**
     * Category and result are dropped here; the game's recipe keeps both and does its own matching
     * and result.
     */
    protected ShapelessRecipe(ResourceLocation id, String group, CraftingBookCategory category, ItemStack result,
            NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.group = group;
        this.ingredients = ingredients;
    }

    public ResourceLocation getId() { return id; }

    public String m_6076_() { return group; }

    public NonNullList<Ingredient> m_7527_() { return ingredients; }

    public abstract boolean m_5818_(CraftingContainer container, Level level);

    public abstract ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess);

    public abstract ItemStack m_8043_(RegistryAccess registryAccess);

    public abstract boolean m_8004_(int width, int height);

    public abstract RecipeSerializer<?> m_7707_();
}
