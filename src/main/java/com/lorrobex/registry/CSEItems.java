/*
 * Registers the one eye item that the crafting recipe and the creative tab build their stacks
 * from.
 */
package com.lorrobex.registry;

import com.lorrobex.LorroBex;
import com.lorrobex.item.eye.ItemEye;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class CSEItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, LorroBex.MODID);

    /**
     * EYE.get() only works after the item registry has fired, which is why the creative tab reads
     * it inside a supplier.
     */
    public static final RegistryObject<Item> EYE = ITEMS.register("eye",
            () -> new ItemEye(new Item.Properties().m_41487_(16)));

    private CSEItems() {
    }
}
