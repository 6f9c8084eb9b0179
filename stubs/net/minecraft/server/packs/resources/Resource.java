// Stand-in for the game.
package net.minecraft.server.packs.resources;

import java.nio.file.Path;

/** One file of a pack. */
public record Resource(Path path) {
}
