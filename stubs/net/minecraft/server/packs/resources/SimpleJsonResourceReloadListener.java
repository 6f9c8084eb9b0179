// Stand-in for the game.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

/** On reload, parses every <ns>/<folder>/<p>.json and hands them on keyed ns:p. */
public abstract class SimpleJsonResourceReloadListener {
    private final Gson gson;
    private final String folder;

    protected SimpleJsonResourceReloadListener(Gson gson, String folder) {
        this.gson = gson;
        this.folder = folder;
    }

    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager, ProfilerFiller profiler);

    /**
     * Parses and applies in one call on the caller's thread, where the game parses on a background
     * executor and applies later.
     */
    public void reload(ResourceManager manager) {
        Map<ResourceLocation, JsonElement> jsons = new LinkedHashMap<>();
        manager.m_214159_(folder, id -> id.m_135815_().endsWith(".json")).forEach((file, resource) -> {
            String path = file.m_135815_();
            ResourceLocation id = new ResourceLocation(file.m_135827_(), path.substring(folder.length() + 1, path.length() - ".json".length()));
            try (Reader reader = Files.newBufferedReader(resource.path())) {
                jsons.put(id, gson.fromJson(reader, JsonElement.class));
            } catch (IOException | JsonParseException exception) {
                System.err.println("Couldn't parse data file " + id + " from " + file + ": " + exception);
            }
        });
        m_5787_(jsons, manager, new ProfilerFiller() { });
    }
}
