/*
 * Sends the full set of eye definitions to each player as they log in, so a joining client gets
 * the server's current definitions.
 */
package com.lorrobex.network;

import com.lorrobex.LorroBex;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = LorroBex.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EyeDefinitionSyncEvents {
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only a ServerPlayer can be the target of the channel's per-player send, so any other
        // entity on the login event is skipped.
        if (event.getEntity() instanceof ServerPlayer player) {
            LorroBexNetwork.sendEyeDefinitions(player);
        }
    }
}
