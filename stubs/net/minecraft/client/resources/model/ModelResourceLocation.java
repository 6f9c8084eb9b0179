// Stand-in for the game.
package net.minecraft.client.resources.model;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation id, String variant) {
        super(id.m_135827_(), id.m_135815_());
        // Keeps the variant as given, where the game lowercases it.
        this.variant = variant;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && variant.equals(((ModelResourceLocation) other).variant);
    }

    @Override
    public int hashCode() { return Objects.hash(super.hashCode(), variant); }

    @Override
    public String toString() { return super.toString() + "#" + variant; }
}
