// Stand-in for the game.
package net.minecraft.core;

import java.util.List;

public final class HolderSet<T> {
    private final List<Holder<T>> holders;

    private HolderSet(List<Holder<T>> holders) { this.holders = holders; }

    public static <T> HolderSet<T> m_205800_(List<? extends Holder<T>> holders) {
        return new HolderSet<>(List.copyOf(holders));
    }

    public boolean contains(Holder<T> holder) { return holders.contains(holder); }
}
