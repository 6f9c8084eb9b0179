// Stand-in for the game's client; a renderer is not rebuilt.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    record Context(EntityRenderDispatcher getEntityRenderDispatcher, ItemRenderer m_174025_) {
    }
}
