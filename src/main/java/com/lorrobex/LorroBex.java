/*
 * Mod entry point whose constructor, run by the mod loader, attaches the item, entity type,
 * creative tab and recipe serializer registrations to the mod event bus and then sets up the
 * network channel.
 */
package com.lorrobex;

import com.lorrobex.network.LorroBexNetwork;
import com.lorrobex.registry.CSEEntities;
import com.lorrobex.registry.CSEItems;
import com.lorrobex.registry.CSERecipeSerializers;
import com.lorrobex.registry.CSETabs;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(LorroBex.MODID)
public final class LorroBex {

    public static final String MODID = "custom_structure_eye";

    public LorroBex() {
        IEventBus modBus = FMLJavaModLoadingContext.get()
                .getModEventBus();

        // Registers are attached here, during construction, so they are listening before the
        // registry events fire.
        CSEItems.ITEMS.register(modBus);
        CSEEntities.ENTITY_TYPES.register(modBus);
        CSETabs.register(modBus);
        CSERecipeSerializers.SERIALIZERS.register(modBus);
        LorroBexNetwork.register();
    }
}
