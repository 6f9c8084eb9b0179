// Stand-in for the game's client.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
