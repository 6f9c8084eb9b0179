/*
 * Record holding one eye's settings: identity and naming, icon, target structures and search
 * range, drop chance, timings, model data and consumption.
 */
package com.lorrobex.eye;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record EyeDefinition(

        ResourceLocation id,
        String displayName,
        String translationKey,
        ResourceLocation icon,

        List<ResourceLocation> targetStructures,
        int searchRange,

        double eyeDropChance,
        int cooldown,
        int flightTime,
        int modelData,

        boolean consumeOnUse

) {
}
