// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class ForgeRegistries {
    /**
     * Game items are plain items made on first look-up, not the game's real ones.
     */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("item", id -> new Item(new Item.Properties()));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>("entity_type", null);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new IForgeRegistry<>("recipe_serializer", null);
}
