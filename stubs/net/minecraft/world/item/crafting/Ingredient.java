// Stand-in for the game.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());

    public final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    /**
     * Reads one item object only; the game also accepts arrays and tags.
     */
    public static Ingredient m_43917_(JsonElement json) {
        ResourceLocation id = new ResourceLocation(GsonHelper.m_13906_(GsonHelper.m_13918_(json, "ingredient"), "item"));
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        return new Ingredient(List.of(item));
    }

    @Override
    public boolean test(ItemStack stack) {
        // Rejects empty stacks even with no items; the game's empty ingredient accepts them.
        return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_());
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.m_130130_(items.size());
        items.forEach(item -> buffer.m_130085_(ForgeRegistries.ITEMS.getKey(item)));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        List<Item> items = new ArrayList<>();
        for (int i = buffer.m_130242_(); i > 0; i--) {
            items.add(ForgeRegistries.ITEMS.getValue(buffer.m_130281_()));
        }
        return new Ingredient(items);
    }
}
