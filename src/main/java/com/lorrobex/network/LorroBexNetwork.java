/*
 * Owns the mod's one network channel, registers the eye-definition packet on it and sends that
 * packet to a single player. register must run before sendEyeDefinitions, because the channel can
 * only encode a message class it has had added. Each send carries a snapshot of every definition
 * the manager holds at that moment.
 */
package com.lorrobex.network;

import com.lorrobex.LorroBex;
import com.lorrobex.eye.EyeDefinitionManager;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class LorroBexNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both version predicates accept only the exact string "1", so client and server must report
     * the same protocol version for the channel to be accepted.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(LorroBex.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Each message added takes the next id, starting at 0, so the order of builder calls fixes
     * each packet's id on both sides.
     */
    private static int packetId = 0;

    private LorroBexNetwork() {
    }

    public static void register() {
        CHANNEL.messageBuilder(SyncEyeDefinitionsPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncEyeDefinitionsPacket::encode)
                .decoder(SyncEyeDefinitionsPacket::decode)
                .consumerMainThread(SyncEyeDefinitionsPacket::handle)
                .add();
    }

    public static void sendEyeDefinitions(ServerPlayer player) {
        // The snapshot is taken per call, so a player gets the definitions as they stand when this
        // runs, not as they stood at login.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncEyeDefinitionsPacket(EyeDefinitionManager.getAll()));
    }
}
