// Stand-in for the game.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, Holder<T>> holders = new HashMap<>();

    public Holder<T> register(ResourceKey<T> key, T value) {
        return holders.computeIfAbsent(key, ignored -> new Holder<>(value));
    }

    public Optional<Holder<T>> m_203636_(ResourceKey<T> key) { return Optional.ofNullable(holders.get(key)); }
}
