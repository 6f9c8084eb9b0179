// Stand-in for the game.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource;

    public ServerLevel(RegistryAccess registryAccess, ChunkGenerator generator) {
        super(false, registryAccess);
        this.chunkSource = new ServerChunkCache(generator);
    }

    public ServerChunkCache m_7726_() { return chunkSource; }
}
