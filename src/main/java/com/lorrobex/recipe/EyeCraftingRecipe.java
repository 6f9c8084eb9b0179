/*
 * A shapeless crafting recipe whose output is an eye stack tied to one configured eye id. Both
 * result methods build that stack from eyeId through ItemEye.createEyeStack rather than returning
 * the parent's stored result. Matching pairs each filled grid slot with its own unused ingredient,
 * and the serializer is looked up from CSERecipeSerializers.
 */
package com.lorrobex.recipe;

import com.lorrobex.item.eye.ItemEye;
import com.lorrobex.registry.CSEItems;
import com.lorrobex.registry.CSERecipeSerializers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.Level;

public class EyeCraftingRecipe extends ShapelessRecipe {
    /**
     * Passed to ItemEye.createEyeStack for each result, and read back through getEyeId when the
     * serializer writes the recipe to a buffer.
     */
    private final ResourceLocation eyeId;

    public EyeCraftingRecipe(ResourceLocation recipeId, String group, NonNullList<Ingredient> ingredients, ResourceLocation eyeId) {
        // The parent only receives a bare eye stack with no eye id; the overridden result methods
        // below return the id-specific stack instead.
        super(recipeId, group, CraftingBookCategory.MISC, new ItemStack(CSEItems.EYE.get()), ingredients);
        this.eyeId = eyeId;
    }

    public ResourceLocation getEyeId() {
        return eyeId;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        // The grid contents are ignored, so the output depends only on eyeId.
        return ItemEye.createEyeStack(eyeId);
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return ItemEye.createEyeStack(eyeId);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        // Every non-empty slot must consume a distinct ingredient, and all ingredients must be used
        List<Ingredient> remaining = new ArrayList<>(m_7527_());
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            ItemStack stack = container.m_8020_(slot);
            if (stack.m_41619_()) {
                continue;
            }
            int matchedIndex = -1;
            // Each stack claims the first remaining ingredient it satisfies, and a claimed
            // ingredient is removed so no other slot can use it.
            for (int i = 0; i < remaining.size(); i++) {
                if (remaining.get(i).test(stack)) {
                    matchedIndex = i;
                    break;
                }
            }
            if (matchedIndex < 0) {
                return false;
            }
            remaining.remove(matchedIndex);
        }
        // With three ingredients and two filled slots that each match, one ingredient is left and
        // this returns false; a third matching slot empties the list and the recipe matches.
        return remaining.isEmpty();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Only the grid area is compared with the ingredient count: a 2 by 2 grid holds at most 4
        // items, so a recipe with 5 ingredients returns false there.
        return width * height >= this.m_7527_().size();
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Links this recipe to the registered eye_crafting serializer so it is written and read
        // together with its eye id.
        return CSERecipeSerializers.EYE_CRAFTING.get();
    }
}
