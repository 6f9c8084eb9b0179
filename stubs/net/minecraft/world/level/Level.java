// Stand-in for the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess;

    public Level(boolean clientSide, RegistryAccess registryAccess) {
        this.f_46443_ = clientSide;
        this.registryAccess = registryAccess;
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public RegistryAccess m_9598_() { return registryAccess; }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
