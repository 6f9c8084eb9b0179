// Stand-in for the game's client.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** A model file, baked: it knows only the id of the file it came from, as nothing is drawn here. */
public record SimpleBakedModel(ResourceLocation source) implements BakedModel {
    @Override
    public List<BakedQuad> m_213637_(BlockState state, Direction direction, RandomSource random) {
        // Always an empty list, where a baked model in the game holds its faces.
        return List.of();
    }

    @Override
    public boolean m_7541_() { return true; }

    @Override
    public boolean m_7539_() { return false; }

    @Override
    public boolean m_7547_() { return false; }

    @Override
    public boolean m_7521_() { return false; }

    @Override
    public TextureAtlasSprite m_6160_() { return null; }

    /**
     * Null, where the game's model gives its display transforms.
     */
    @Override
    public ItemTransforms m_7442_() { return null; }

    @Override
    public ItemOverrides m_7343_() { return new ItemOverrides(); }

    @Override
    public String toString() { return "model " + source; }
}
