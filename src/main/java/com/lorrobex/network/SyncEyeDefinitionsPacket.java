/*
 * Carries a snapshot of eye definitions from server to client and, on arrival, replaces the
 * client's definitions with it. encode writes a count, then each definition's fields in a fixed
 * sequence. decode reads them back in that same sequence, bounding both counts before looping.
 * handle swaps the rebuilt map into EyeDefinitionManager as queued work.
 */
package com.lorrobex.network;

import com.lorrobex.eye.EyeDefinition;
import com.lorrobex.eye.EyeDefinitionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class SyncEyeDefinitionsPacket {
    private final Map<ResourceLocation, EyeDefinition> definitions;

    public SyncEyeDefinitionsPacket(Map<ResourceLocation, EyeDefinition> definitions) {
        // Copying into an unmodifiable map freezes the snapshot, so later changes to the manager's
        // map cannot alter a packet already built or queued; Map.copyOf throws on any null key or
        // value.
        this.definitions = Map.copyOf(definitions);
    }

    public static void encode(SyncEyeDefinitionsPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.definitions.size());
        // Only the values are written; decode keys each entry by the definition's own id.
        for (EyeDefinition definition : packet.definitions.values()) {
            buffer.m_130085_(definition.id());
            buffer.m_130070_(definition.displayName());
            buffer.m_130070_(definition.translationKey());
            buffer.m_130085_(definition.icon());
            // The structure list is prefixed with its length so decode knows how many locations
            // follow before searchRange.
            buffer.m_130130_(definition.targetStructures().size());
            for (ResourceLocation structure : definition.targetStructures()) {
                buffer.m_130085_(structure);
            }
            buffer.m_130130_(definition.searchRange());
            buffer.writeDouble(definition.eyeDropChance());
            buffer.m_130130_(definition.cooldown());
            buffer.m_130130_(definition.flightTime());
            buffer.m_130130_(definition.modelData());
            buffer.writeBoolean(definition.consumeOnUse());
        }
    }

    public static SyncEyeDefinitionsPacket decode(FriendlyByteBuf buffer) {
        int count = buffer.m_130242_();
        // A count outside 0 to 10000 fails at once instead of looping over unreadable data; for
        // example, a count of 12000 throws before any definition is read.
        if (count < 0 || count > 10000) {
            throw new IllegalArgumentException("Invalid eye definition count: " + count);
        }

        Map<ResourceLocation, EyeDefinition> definitions = new HashMap<>();
        for (int i = 0; i < count; i++) {
            // Fields are read in exactly the order encode writes them; moving a read or write on
            // only one side would misalign every later field in the buffer.
            ResourceLocation id = buffer.m_130281_();
            String displayName = buffer.m_130136_(256);
            String translationKey = buffer.m_130136_(256);
            ResourceLocation icon = buffer.m_130281_();
            int structureCount = buffer.m_130242_();
            // The 1000 bound is checked separately for each definition, not for the whole packet.
            if (structureCount < 0 || structureCount > 1000) {
                throw new IllegalArgumentException("Invalid structure count: " + structureCount);
            }
            List<ResourceLocation> structures = new ArrayList<>();
            for (int j = 0; j < structureCount; j++) {
                structures.add(buffer.m_130281_());
            }
            int searchRange = buffer.m_130242_();
            double dropChance = buffer.readDouble();
            int cooldown = buffer.m_130242_();
            int flightTime = buffer.m_130242_();
            int modelData = buffer.m_130242_();
            boolean consumeOnUse = buffer.readBoolean();
            EyeDefinition definition = new EyeDefinition(
                    id,
                    displayName,
                    translationKey,
                    icon,
                    List.copyOf(structures),
                    searchRange,
                    dropChance,
                    cooldown,
                    flightTime,
                    modelData,
                    consumeOnUse);
            // A repeated id overwrites the earlier entry, so the map can end up with fewer entries
            // than count.
            definitions.put(id, definition);
        }

        return new SyncEyeDefinitionsPacket(definitions);
    }

    public static void handle(SyncEyeDefinitionsPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The replacement goes through the context's work queue so it runs on the main game thread
        // rather than the network thread that decoded the packet.
        context.enqueueWork(() -> EyeDefinitionManager.replaceAll(packet.definitions));
        // Marks the message as consumed so the network layer does not treat it as unhandled.
        context.setPacketHandled(true);
    }
}
