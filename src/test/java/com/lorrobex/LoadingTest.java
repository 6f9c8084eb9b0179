/*
 * Checks what booting the mod registers: the eye item with a stack size of 16, the thrown eye
 * entity type, the eye crafting serializer, one network message and the creative tab. A second
 * test checks that the tab lists one eye per loaded definition, ordered by id.
 */
package com.lorrobex;

import static org.junit.jupiter.api.Assertions.*;

import com.lorrobex.item.eye.ItemEye;
import com.lorrobex.network.LorroBexNetwork;
import com.lorrobex.recipe.EyeCraftingRecipeSerializer;
import com.lorrobex.registry.CSEEntities;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest extends ModTest {
    @Test
    void constructingTheModRegistersItsEntriesAndChannel() {
        Item eye = ForgeRegistries.ITEMS.getValue(new ResourceLocation(LorroBex.MODID, "eye"));
        assertInstanceOf(ItemEye.class, eye);
        assertEquals(16, eye.getMaxStackSize());
        assertSame(CSEEntities.THROWN_EYE.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(LorroBex.MODID, "thrown_eye")));
        assertInstanceOf(EyeCraftingRecipeSerializer.class,
                ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(LorroBex.MODID, "eye_crafting")));
        assertEquals(1, LorroBexNetwork.CHANNEL.messageCount());
        assertNotNull(host.tabs.get(new ResourceLocation(LorroBex.MODID, "custom_structure_eye_tab")));
    }

    @Test
    void creativeTabShowsOneEyePerDefinitionSortedById() throws Exception {
        // The files are written b before a, yet the expected order is t:a then t:b, so the tab
        // must sort by id.
        reload(eye("b", ""), eye("a", ""));
        CreativeModeTab tab = host.tabs.get(new ResourceLocation(LorroBex.MODID, "custom_structure_eye_tab"));
        List<String> ids = tab.getDisplayItems().stream().map(stack -> ItemEye.getEyeId(stack).toString()).toList();
        assertEquals(List.of("t:a", "t:b"), ids);
        // The tab's icon must be a stack of the eye item.
        ItemStack icon = tab.getIconItem();
        assertInstanceOf(ItemEye.class, icon.m_41720_());
    }
}
