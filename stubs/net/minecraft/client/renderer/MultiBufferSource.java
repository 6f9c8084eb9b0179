// Stand-in for the game's client; a renderer is not rebuilt.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import net.minecraft.client.resources.model.BakedModel;

public class MultiBufferSource {
    public record Drawn(BakedModel model, Matrix4f pose) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
}
