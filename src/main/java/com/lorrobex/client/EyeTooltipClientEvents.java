/*
 * Trims the tooltips of eye items by removing the ID, search range and missing-definition lines,
 * unless the local player has instant build.
 */
package com.lorrobex.client;

import com.lorrobex.LorroBex;
import com.lorrobex.item.eye.ItemEye;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = LorroBex.MODID,
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public final class EyeTooltipClientEvents {

    private EyeTooltipClientEvents() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {

        // Tooltips of all other items are left alone.
        if (!(event.getItemStack().m_41720_() instanceof ItemEye)) {
            return;
        }

        // Players with instant build keep the detail lines
        if (
                Minecraft.m_91087_().f_91074_ != null
                        && Minecraft.m_91087_().f_91074_.m_150110_().f_35937_
        ) {
            return;
        }

        // Also reached when there is no local player, so the lines are removed then too. Lines are
        // matched by their rendered text, so these strings must stay in step with the wording the
        // eye item writes; reworded or translated lines would no longer be removed.
        event.getToolTip().removeIf(line -> {

            String text = line.getString();

            return text.startsWith("ID: ")
                    || text.startsWith("Search Range: ")
                    || text.equals("Eye definition not found");
        });
    }
}
