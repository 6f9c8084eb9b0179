// Stand-in for the game's client.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private final BakedModel missingModel = new SimpleBakedModel(new ResourceLocation("builtin/missing"));
    public Map<ResourceLocation, BakedModel> models = new HashMap<>();

    public BakedModel getModel(ResourceLocation id) { return models.getOrDefault(id, missingModel); }

    public BakedModel m_119409_() { return missingModel; }
}
