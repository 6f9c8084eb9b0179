// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Entries by id both ways; where a maker is given, the game's own (namespace minecraft) are made on first look-up. */
public class IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Function<ResourceLocation, V> gameEntryMaker;
    private final Map<ResourceLocation, V> byId = new HashMap<>();
    private final Map<V, ResourceLocation> byValue = new HashMap<>();

    IForgeRegistry(String name, Function<ResourceLocation, V> gameEntryMaker) {
        this.key = ResourceKey.createRegistryKey(name);
        this.gameEntryMaker = gameEntryMaker;
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    public void register(ResourceLocation id, V value) {
        byId.put(id, value);
        byValue.put(value, id);
    }

    /**
     * An id that is not present gives null, while Forge's item registry gives its default entry,
     * air.
     */
    public V getValue(ResourceLocation id) {
        if (!byId.containsKey(id) && gameEntryMaker != null && id.m_135827_().equals("minecraft")) {
            register(id, gameEntryMaker.apply(id));
        }
        return byId.get(id);
    }

    public Set<ResourceLocation> getKeys() { return Set.copyOf(byId.keySet()); }

    public ResourceLocation getKey(V value) { return byValue.get(value); }
}
