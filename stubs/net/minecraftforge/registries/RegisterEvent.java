// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegisterEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;
    @Nullable
    private final IForgeRegistry<Object> forgeRegistry;
    public final Map<ResourceLocation, Object> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, @Nullable IForgeRegistry<?> forgeRegistry) {
        this.registryKey = registryKey;
        this.forgeRegistry = (IForgeRegistry<Object>) forgeRegistry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }

    /**
     * Forge's version takes a registry key and a value supplier; here the value is stored as
     * given.
     */
    public void register(ResourceLocation id, Object value) {
        entries.put(id, value);
        if (forgeRegistry != null) {
            forgeRegistry.register(id, value);
        }
    }
}
