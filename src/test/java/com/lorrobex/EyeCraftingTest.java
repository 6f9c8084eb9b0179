/*
 * Drives the eye crafting recipe through the shared booted host. A pack with three recipe files is
 * reloaded, and the one valid recipe is matched against several 3x3 grids. That recipe is then
 * written to a network buffer and read back. A second test writes a hand-built buffer with an
 * out-of-range ingredient count and expects reading to refuse it.
 */
package com.lorrobex;

import static org.junit.jupiter.api.Assertions.*;

import com.lorrobex.item.eye.ItemEye;
import com.lorrobex.recipe.EyeCraftingRecipe;
import com.lorrobex.registry.CSERecipeSerializers;

import io.netty.buffer.Unpooled;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class EyeCraftingTest extends ModTest {
    /**
     * Every recipe built here names eye t:e in group eyes, with minecraft items as ingredients in
     * the order given.
     */
    private static String recipe(String... items) {
        return "{'type':'custom_structure_eye:eye_crafting','group':'eyes','eye_id':'t:e','ingredients':["
                + String.join(",", Stream.of(items).map(item -> "{'item':'minecraft:" + item + "'}").toList()) + "]}";
    }

    private static ItemStack item(String name) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", name)));
    }

    @Test
    void recipeCraftsItsEyeFromExactlyItsIngredientsInAnyOrder() throws Exception {
        // none.json has zero ingredients and ten.json has ten sticks
        // ("stick,".repeat(10).split(",") drops the trailing empty string, so exactly ten names).
        // Both must be skipped, so t:e, taken from the path of e.json, is the only key left.
        reload(file("data/t/recipes/e.json", recipe("ender_pearl", "blaze_powder", "ender_pearl")),
                file("data/t/recipes/none.json", recipe()),
                file("data/t/recipes/ten.json", recipe("stick,".repeat(10).split(","))));
        assertEquals(Set.of(new ResourceLocation("t:e")), host.recipes.keySet());
        EyeCraftingRecipe recipe = (EyeCraftingRecipe) host.recipes.get(new ResourceLocation("t:e"));
        ServerLevel level = strongholdAt(0, 0, 0);

        // An empty first slot still crafts; pearl, powder and pearl fill the rest of the grid, and
        // the result must carry eye id t:e.
        ItemStack eye = host.craft(recipe, level, ItemStack.f_41583_, item("ender_pearl"), item("blaze_powder"), item("ender_pearl"));
        assertEquals(new ResourceLocation("t:e"), ItemEye.getEyeId(eye));
        // An extra stick, a second powder in place of a pearl, or a missing pearl must each fail
        // the match, so host.craft hands back its empty result.
        assertTrue(host.craft(recipe, level, item("ender_pearl"), item("blaze_powder"), item("ender_pearl"), item("stick")).m_41619_());
        assertTrue(host.craft(recipe, level, item("ender_pearl"), item("blaze_powder"), item("blaze_powder")).m_41619_());
        assertTrue(host.craft(recipe, level, item("ender_pearl"), item("blaze_powder")).m_41619_());

        // Round trip through the serializer's network write and read: the group, the eye id and
        // each ingredient's item list must all survive it.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        CSERecipeSerializers.EYE_CRAFTING.get().m_6178_(buffer, recipe);
        EyeCraftingRecipe received = CSERecipeSerializers.EYE_CRAFTING.get().m_8005_(recipe.getId(), buffer);
        assertEquals("eyes", received.m_6076_());
        assertEquals(recipe.getEyeId(), received.getEyeId());
        assertEquals(recipe.m_7527_().stream().map(ingredient -> ingredient.items).toList(),
                received.m_7527_().stream().map(ingredient -> ingredient.items).toList());
    }

    @Test
    void receivingRefusesIngredientCountsOutsideOneToNine() {
        // Zero and ten lie just outside one to nine. The buffer holds a group, an eye id and then
        // the count, with no ingredients after it, so the IllegalArgumentException must come from
        // the count check and not from reading past the end.
        for (int count : new int[] {0, 10}) {
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            buffer.m_130070_("");
            buffer.m_130085_(new ResourceLocation("t:e"));
            buffer.m_130130_(count);
            assertThrows(IllegalArgumentException.class, () -> CSERecipeSerializers.EYE_CRAFTING.get().m_8005_(new ResourceLocation("t:r"), buffer));
        }
    }
}
