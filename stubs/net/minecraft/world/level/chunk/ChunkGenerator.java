// Stand-in for the game.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator {
    public final List<Pair<BlockPos, Holder<Structure>>> placed = new ArrayList<>();

    /** The nearest placed structure of the set whose chunk lies within radiusChunks of origin's. */
    public Pair<BlockPos, Holder<Structure>> m_223037_(
            ServerLevel level, HolderSet<Structure> structures, BlockPos origin, int radiusChunks, boolean skipKnown) {
        // skipKnown is ignored here; in the game it makes the search pass over structures already
        // found.
        Pair<BlockPos, Holder<Structure>> nearest = null;
        for (Pair<BlockPos, Holder<Structure>> placement : placed) {
            BlockPos pos = placement.getFirst();
            if (structures.contains(placement.getSecond())
                    && Math.abs((pos.x() >> 4) - (origin.x() >> 4)) <= radiusChunks
                    && Math.abs((pos.z() >> 4) - (origin.z() >> 4)) <= radiusChunks
                    && (nearest == null || distance(pos, origin) < distance(nearest.getFirst(), origin))) {
                        nearest = placement;
                    }
        }
        return nearest;
    }

    private static long distance(BlockPos a, BlockPos b) {
        long dx = a.x() - b.x();
        long dz = a.z() - b.z();
        return dx * dx + dz * dz;
    }
}
