/*
 * Loads eye definitions from the datapack "eyes" JSON directory on each resource reload and serves
 * them through static lookups. The event handler adds a fresh listener for every reload. The
 * reload hook forwards to apply, which parses every file into a local map, logging and skipping
 * files that fail. It then swaps the shared static map's contents in one synchronized step. get,
 * getAll and replaceAll lock the same map, so readers see either the old set or the new one, not a
 * half-filled map.
 */
package com.lorrobex.eye;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrobex.LorroBex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = LorroBex.MODID)
public class EyeDefinitionManager extends SimpleJsonResourceReloadListener {

    // datapack 中的 json 目录名
    private static final String DIRECTORY = "eyes";

    /**
     * Shared by every instance and by the static accessors; guard all access with synchronized on
     * this map.
     */
    private static final Map<ResourceLocation, EyeDefinition> DEFINITIONS = new HashMap<>();

    public EyeDefinitionManager() {
        // The Gson instance and directory name tell the base class to parse each JSON file under
        // "eyes" into the map handed to apply.
        super(new Gson(), DIRECTORY);
    }

    protected void apply(
            Map<ResourceLocation, JsonElement> jsonMap,
            ResourceManager resourceManager,
            ProfilerFiller profiler) {

        // Built separately so the shared map keeps serving the previous definitions until parsing
        // has finished.
        Map<ResourceLocation, EyeDefinition> loaded = new HashMap<>();

        for (var entry : jsonMap.entrySet()) {
            try {
                // A file whose root is not a JSON object throws here and is skipped by the catch
                // below.
                JsonObject json = GsonHelper.m_13918_(entry.getValue(), "eye definition");

                // 使用 JSON 内部的 id，而不是文件名。
                ResourceLocation id = new ResourceLocation(
                        GsonHelper.m_13906_(json, "id")
                );

                // The third argument is the fallback used when the key is absent; "id", "icon" and
                // "target_structures" have none and must be present.
                String displayName = GsonHelper.m_13851_(
                        json,
                        "display_name",
                        "Unconfigured Eye"
                );
                String translationKey = GsonHelper.m_13851_(json, "translation_key", "");

                ResourceLocation icon = new ResourceLocation(
                        GsonHelper.m_13906_(json, "icon")
                );

                // Entries that are not valid resource ids throw inside the loop, which rejects the
                // whole file rather than dropping one entry.
                List<ResourceLocation> targetStructures = new ArrayList<>();
                JsonArray targetStructuresArray = GsonHelper.m_13933_(
                        json,
                        "target_structures"
                );

                for (JsonElement element : targetStructuresArray) {
                    targetStructures.add(
                            new ResourceLocation(
                                    element.getAsString()
                            )
                    );
                }

                int searchRange = GsonHelper.m_13824_(
                        json,
                        "search_range",
                        500
                );

                // The float fallback 0.0F widens to double 0.0, so an eye without this key never
                // drops.
                double eyeDropChance = GsonHelper.m_13820_(
                        json,
                        "eye_drop_chance",
                        0.0F
                );

                int cooldown = GsonHelper.m_13824_(
                        json,
                        "cooldown",
                        60
                );

                int flightTime = GsonHelper.m_13824_(
                        json,
                        "flight_time",
                        100
                );

                int modelData = GsonHelper.m_13824_(
                        json,
                        "model_data",
                        0
                );

                boolean consumeOnUse = GsonHelper.m_13855_(
                        json,
                        "consume_on_use",
                        true
                );

                // Rejects, for example, search_range 0, flight_time 0, cooldown -1 or
                // eye_drop_chance 1.5; the throw lands in the catch, so only this file is lost.
                if (searchRange < 1 || cooldown < 0 || flightTime < 1 || eyeDropChance < 0.0 || eyeDropChance > 1.0) {
                    throw new IllegalArgumentException("Invalid range, cooldown, flight time, or drop chance");
                }

                EyeDefinition definition = new EyeDefinition(
                        id,
                        displayName,
                        translationKey,
                        icon,
                        List.copyOf(targetStructures),
                        searchRange,
                        eyeDropChance,
                        cooldown,
                        flightTime,
                        modelData,
                        consumeOnUse
                );

                // Keyed by the JSON id, so two files declaring the same id leave only the one
                // processed last.
                loaded.put(id, definition);
            } catch (Exception exception) {
                System.err.println(
                        "[Custom Structure Eye] Failed to load eye definition: "
                                + entry.getKey()
                );
                exception.printStackTrace();
            }
        }

        synchronized (DEFINITIONS) {
            DEFINITIONS.clear();
            DEFINITIONS.putAll(loaded);
        }

        // The count covers only definitions that passed validation, not all files found.
        System.out.println(
                "[Custom Structure Eye] Loaded "
                        + loaded.size()
                        + " eye definitions."
        );
    }

    /**
     * Returns null for an id that no file defined or that failed to load; callers treat null as
     * "definition missing".
     */
    public static EyeDefinition get(ResourceLocation id) {
        synchronized (DEFINITIONS) {
            return DEFINITIONS.get(id);
        }
    }

    /**
     * Returns a snapshot copy, so callers can iterate without holding the lock and without seeing
     * later reloads.
     */
    public static Map<ResourceLocation, EyeDefinition> getAll() {
        synchronized (DEFINITIONS) {
            return Map.copyOf(DEFINITIONS);
        }
    }

    /**
     * Replaces the whole set under the same lock that the reload swap uses.
     */
    public static void replaceAll(Map<ResourceLocation, EyeDefinition> definitions) {
        synchronized (DEFINITIONS) {
            DEFINITIONS.clear();
            DEFINITIONS.putAll(definitions);
        }
    }

    @SubscribeEvent
    public static void onAddReloadListener(AddReloadListenerEvent event) {
        // A new instance per reload event, which is safe because all state lives in the static
        // map.
        event.addListener(new EyeDefinitionManager());
    }

    /**
     * This is the hook the reload machinery calls; it only forwards to apply.
     */
    @Override
    protected void m_5787_(
            Map<ResourceLocation, JsonElement> jsonMap,
            ResourceManager resourceManager,
            ProfilerFiller profiler) {
        apply(jsonMap, resourceManager, profiler);
    }
}
