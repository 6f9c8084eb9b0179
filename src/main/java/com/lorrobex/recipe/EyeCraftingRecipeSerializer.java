/*
 * Reads eye crafting recipes from JSON or from a network buffer, and writes them to a buffer. JSON
 * needs an eye_id string and an ingredients array, with an optional group that defaults to empty.
 * The buffer form is group, eye id, ingredient count and then each ingredient, and the buffer
 * reader consumes them in that order. Both readers accept only 1 to 9 ingredients.
 */
package com.lorrobex.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class EyeCraftingRecipeSerializer implements RecipeSerializer<EyeCraftingRecipe> {
    @Override
    public EyeCraftingRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        String group = GsonHelper.m_13851_(json, "group", "");
        ResourceLocation eyeId = new ResourceLocation(GsonHelper.m_13906_(json, "eye_id"));
        JsonArray ingredientArray = GsonHelper.m_13933_(json, "ingredients");
        // An empty or oversized array stops this recipe from loading, and the recipe id in the
        // message shows which one failed.
        if (ingredientArray.size() == 0 || ingredientArray.size() > 9) {
            throw new IllegalArgumentException("Eye crafting recipes must have between 1 and 9 ingredients: " + recipeId);
        }
        // The list is sized exactly and filled with a default ingredient, then each position is
        // overwritten in array order.
        NonNullList<Ingredient> ingredients = NonNullList.m_122780_(ingredientArray.size(), Ingredient.f_43901_);
        for (int i = 0; i < ingredientArray.size(); i++) {
            ingredients.set(i, Ingredient.m_43917_(ingredientArray.get(i)));
        }
        return new EyeCraftingRecipe(recipeId, group, ingredients, eyeId);
    }

    @Override
    public EyeCraftingRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        String group = buffer.m_130277_();
        ResourceLocation eyeId = buffer.m_130281_();
        int size = buffer.m_130242_();
        // Applies the same 1 to 9 bound as the JSON reader, so a bad count fails before any
        // ingredient is read.
        if (size < 1 || size > 9) {
            throw new IllegalArgumentException("Invalid Eye crafting ingredient count: " + size);
        }
        NonNullList<Ingredient> ingredients = NonNullList.m_122780_(size, Ingredient.f_43901_);
        for (int i = 0; i < size; i++) {
            ingredients.set(i, Ingredient.m_43940_(buffer));
        }
        return new EyeCraftingRecipe(recipeId, group, ingredients, eyeId);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, EyeCraftingRecipe recipe) {
        buffer.m_130070_(recipe.m_6076_());
        buffer.m_130085_(recipe.getEyeId());
        buffer.m_130130_(recipe.m_7527_().size());
        for (var ingredient : recipe.m_7527_()) {
            ingredient.m_43923_(buffer);
        }
    }
}
