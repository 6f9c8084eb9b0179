// Stand-in for the game's client; a renderer is not rebuilt.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /**
     * Stays identity unless set; the game's follows the camera.
     */
    public final Quaternionf cameraOrientation = new Quaternionf();

    public Quaternionf m_253208_() { return cameraOrientation; }
}
