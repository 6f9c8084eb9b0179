// Stand-in for the game.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
}
