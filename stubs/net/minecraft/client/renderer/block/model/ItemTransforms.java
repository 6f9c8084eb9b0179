// Stand-in for the game's client.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
}
