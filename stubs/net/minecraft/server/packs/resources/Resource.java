// Stand-in for the game.
package net.minecraft.server.packs.resources;

import java.nio.file.Path;

public record Resource(Path path) {
}
