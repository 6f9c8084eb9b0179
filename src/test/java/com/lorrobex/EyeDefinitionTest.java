/*
 * Checks how eye definition files become EyeDefinitionManager's map and how that map reaches
 * clients. The first test reloads a pack mixing valid and malformed files and compares the kept
 * entries field by field. The second logs a player in, empties the client map and expects one tick
 * to restore the server's copy. The third feeds SyncEyeDefinitionsPacket.decode hand-written
 * buffers that break its limits.
 */
package com.lorrobex;

import static org.junit.jupiter.api.Assertions.*;

import com.lorrobex.eye.EyeDefinition;
import com.lorrobex.eye.EyeDefinitionManager;
import com.lorrobex.network.SyncEyeDefinitionsPacket;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

class EyeDefinitionTest extends ModTest {
    @Test
    void reloadReadsDefaultsAndSkipsBadFiles() throws Exception {
        // Only plain and full are valid. The other files each have one fault: a zero search range,
        // a drop chance of 1.5, a negative cooldown, a zero flight time, a string cooldown, no
        // icon, an id with a capital and a space, or an empty target object. Each bad file must be
        // skipped without stopping the rest from loading.
        reload(eye("plain", ""), eye("full", ",'display_name':'Full','translation_key':'k','search_range':1,'eye_drop_chance':1,"
                        + "'cooldown':0,'flight_time':1,'model_data':3,'consume_on_use':false"),
                eye("range", ",'search_range':0"), eye("chance", ",'eye_drop_chance':1.5"), eye("cooldown", ",'cooldown':-1"),
                eye("flight", ",'flight_time':0"), eye("type", ",'cooldown':'long'"),
                file("data/t/eyes/no_icon.json", "{'id':'t:no_icon','target_structures':[]}"),
                file("data/t/eyes/bad_id.json", "{'id':'t:Bad Id','icon':'t:i','target_structures':[]}"),
                file("data/t/eyes/bad_target.json", "{'id':'t:bad_target','icon':'t:i','target_structures':[{}]}"));

        Map<ResourceLocation, EyeDefinition> loaded = EyeDefinitionManager.getAll();
        assertEquals(Set.of(new ResourceLocation("t:plain"), new ResourceLocation("t:full")), loaded.keySet());
        List<ResourceLocation> stronghold = List.of(new ResourceLocation("minecraft:stronghold"));
        // Defaults for a file with only id, icon and targets: name Unconfigured Eye, empty key,
        // range 500, drop chance 0, cooldown 60, flight time 100, model data 0, consumed on use.
        assertEquals(new EyeDefinition(new ResourceLocation("t:plain"), "Unconfigured Eye", "", new ResourceLocation("t:item/eyes/plain"),
                stronghold, 500, 0.0, 60, 100, 0, true), loaded.get(new ResourceLocation("t:plain")));
        assertEquals(new EyeDefinition(new ResourceLocation("t:full"), "Full", "k", new ResourceLocation("t:item/eyes/full"),
                stronghold, 1, 1.0, 0, 1, 3, false), loaded.get(new ResourceLocation("t:full")));

        // Reloading with no pack leaves only the mod's own data, so the map must end empty rather
        // than keep the previous pack's eyes.
        host.reload();
        assertEquals(Map.of(), EyeDefinitionManager.getAll());
    }

    @Test
    void loginSyncReplacesTheClientSet() throws Exception {
        reload(eye("a", ",'display_name':'A','eye_drop_chance':0.25"), eye("b", ",'consume_on_use':false"));
        Map<ResourceLocation, EyeDefinition> server = EyeDefinitionManager.getAll();
        ServerLevel level = strongholdAt(0, 0, 0);
        // Login queues the sync. Clearing the client map before the tick shows that the tick,
        // which runs the client's queued tasks, is what restores the server map.
        host.login(level);
        EyeDefinitionManager.replaceAll(Map.of());
        host.tick(level);
        assertEquals(server, EyeDefinitionManager.getAll());
    }

    @Test
    void decodingRefusesBadCountsAndOverlongStrings() {
        // Entry counts below zero or above 10000 are refused before any entry is read.
        assertRefused(buffer -> buffer.m_130130_(-1));
        assertRefused(buffer -> buffer.m_130130_(10001));
        // A 257-character string right after a valid id must exceed the decoder's string limit.
        assertRefused(buffer -> {
            buffer.m_130130_(1);
            buffer.m_130085_(new ResourceLocation("t:a"));
            buffer.m_130070_("x".repeat(257));
        });
        // The strings and icon are valid here, so the refusal must come from the 1001 written
        // after the icon.
        assertRefused(buffer -> {
            buffer.m_130130_(1);
            buffer.m_130085_(new ResourceLocation("t:a"));
            buffer.m_130070_("A");
            buffer.m_130070_("");
            buffer.m_130085_(new ResourceLocation("t:i"));
            buffer.m_130130_(1001);
        });
    }

    private static void assertRefused(Consumer<FriendlyByteBuf> writer) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        writer.accept(buffer);
        assertThrows(IllegalArgumentException.class, () -> SyncEyeDefinitionsPacket.decode(buffer));
    }
}
