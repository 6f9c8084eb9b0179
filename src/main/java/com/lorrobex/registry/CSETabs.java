/*
 * Registers a creative tab that lists one eye stack for each definition EyeDefinitionManager
 * holds, ordered by id string. The tab is created through a deferred register that register
 * attaches to the given event bus, so register must be called during mod setup before that
 * registry fires.
 */
package com.lorrobex.registry;

import com.lorrobex.LorroBex;
import com.lorrobex.eye.EyeDefinitionManager;
import com.lorrobex.item.eye.ItemEye;

import java.util.Comparator;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class CSETabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, LorroBex.MODID);

    /**
     * The item lister queries the manager each time the tab's contents are built, so the list
     * follows the definitions loaded at that moment, including ones replaced by the sync packet;
     * sorting by id string places a:alpha before a:beta whatever the map order.
     */
    public static final RegistryObject<CreativeModeTab> CUSTOM_STRUCTURE_EYE_TAB = TABS.register("custom_structure_eye_tab", () ->
            CreativeModeTab.builder().m_257941_(Component.m_237115_("creativetabs.custom_structure_eye_tab"))
                    .m_257737_(CSEItems.EYE.get()::m_7968_)
                    .m_257501_((parameters, output) -> EyeDefinitionManager.getAll().values().stream()
                            .sorted(Comparator.comparing(definition -> definition.id().toString()))
                            .forEach(definition -> output.m_246342_(ItemEye.createEyeStack(definition.id()))))
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }

    private CSETabs() {
    }
}
