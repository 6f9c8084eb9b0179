/*
 * Finds the nearest structure among a definition's target structures around an origin, or null
 * when there is none. Each configured id is resolved against the level's structure registry; ids
 * with no registry entry are dropped silently. If none resolve, no search runs. Otherwise the
 * block search range is rounded up to whole chunks, and the chunk generator searches once across
 * all resolved structures together, so the closest match of any listed type wins.
 */
package com.lorrobex.eye;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * 查找所有 target_structures 中最近的结构。
 */
public final class EyeStructureFinder {

    private EyeStructureFinder() {
    }

    @Nullable
    public static BlockPos findTarget(
            ServerLevel level,
            BlockPos origin,
            EyeDefinition definition
    ) {
        // Uses the level's own registry access, so structures added by datapacks are resolvable
        // too.
        Registry<Structure> structureRegistry = level.m_9598_().m_175515_(
                Registries.f_256944_
        );

        List<Holder<Structure>> holders = new ArrayList<>();

        for (ResourceLocation structureId : definition.targetStructures()) {
            ResourceKey<Structure> key = ResourceKey.m_135785_(
                    Registries.f_256944_,
                    structureId
            );

            // Unknown ids add nothing, so a definition that lists only unknown structures yields
            // null below.
            structureRegistry.m_203636_(key).ifPresent(holders::add);
        }

        if (holders.isEmpty()) {
            return null;
        }

        // Rounds blocks up to chunks with a floor of 1: searchRange 500 gives 515/16 = 32 chunks,
        // 17 gives 2, and 1 gives 1.
        int radiusChunks = Math.max(1, (definition.searchRange() + 15) / 16);

        HolderSet<Structure> wantedStructures = HolderSet.m_205800_(holders);

        // A null result means no listed structure was found within the chunk radius.
        Pair<BlockPos, Holder<Structure>> result = level.m_7726_()
                .m_8481_()
                .m_223037_(
                        level,
                        wantedStructures,
                        origin,
                        radiusChunks,
                        false
                );

        if (result == null) {
            return null;
        }

        // Only the position is returned; which structure matched is discarded.
        return result.getFirst();
    }
}
