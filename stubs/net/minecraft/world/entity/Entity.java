// Stand-in for the game.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19794_;
    public boolean f_19812_;
    private final EntityType<?> type;
    private final Level level;
    private final int id = ++nextId;
    private Vec3 position = Vec3.f_82478_;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7380_(CompoundTag tag);

    protected abstract void m_7378_(CompoundTag tag);

    public abstract Packet<ClientGamePacketListener> m_5654_();

    public void m_8119_() {
    }

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 m_20182_() { return position; }

    public double m_20185_() { return position.x(); }

    public double m_20186_() { return position.y(); }

    public double m_20189_() { return position.z(); }

    /**
     * Feet height here; the game adds the eye height.
     */
    public double m_20188_() { return position.y(); }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
    }

    /**
     * Empty here, so motion is dropped; the game stores it as the entity's velocity.
     */
    public void m_20256_(Vec3 motion) {
    }

    /**
     * Adds the vector with no collision checks, unlike the game's move, which stops at blocks.
     */
    public void m_6478_(MoverType type, Vec3 movement) {
        position = position.m_82520_(movement.x(), movement.y(), movement.z());
    }

    public void m_146870_() { removed = true; }

    public boolean isRemoved() { return removed; }

    public Level m_9236_() { return level; }

    public int m_19879_() { return id; }

    public EntityType<?> getType() { return type; }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("X", position.x());
        tag.m_128347_("Y", position.y());
        tag.m_128347_("Z", position.z());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_7378_(tag);
    }
}
