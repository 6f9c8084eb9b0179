/*
 * Registers the eye crafting recipe serializer under the name eye_crafting; EyeCraftingRecipe
 * returns this entry from its serializer method.
 */
package com.lorrobex.registry;

import com.lorrobex.LorroBex;
import com.lorrobex.recipe.EyeCraftingRecipe;
import com.lorrobex.recipe.EyeCraftingRecipeSerializer;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class CSERecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, LorroBex.MODID);

    /**
     * The constructor reference serves as the supplier, so the serializer instance is created only
     * when the registry fires.
     */
    public static final RegistryObject<RecipeSerializer<EyeCraftingRecipe>> EYE_CRAFTING = SERIALIZERS.register("eye_crafting", EyeCraftingRecipeSerializer::new);

    private CSERecipeSerializers() {
    }
}
