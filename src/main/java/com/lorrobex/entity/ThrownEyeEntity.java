/*
 * Server-driven projectile that carries a single item toward a target block, then hovers and
 * disappears. On each server tick it either counts down a pause or moves one fixed-speed step
 * toward the block centre. Reaching the block or the tick limit starts a 40-tick pause, after
 * which finishFlight may drop the item and removes the entity. The item is kept in synced entity
 * data so clients can render it, while the flight state stays on the server and is saved to NBT,
 * so a reload resumes mid-flight.
 */
package com.lorrobex.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class ThrownEyeEntity extends Entity {

    /**
     * Synced slot for the displayed item; it starts as an empty stack and is written only through
     * setItemStack.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM =
            SynchedEntityData.m_135353_(
                    ThrownEyeEntity.class,
                    EntityDataSerializers.f_135033_
            );

    private static final double FLIGHT_SPEED = 0.2D;
    private static final double UPWARD_DRIFT = 0.025D;
    /**
     * 40 ticks is two seconds at the normal 20 ticks per second.
     */
    private static final int PAUSE_DURATION_TICKS = 40;

    /**
     * These defaults (origin target, 100 ticks, certain drop) hold only for entities built with
     * the two-argument constructor, until saved data replaces them.
     */
    private BlockPos targetPos = BlockPos.f_121853_;
    private int flightLimitTicks = 100;
    private double dropChance = 1.0D;

    /**
     * Ticks spent flying; compared with flightLimitTicks to cap the flight.
     */
    private int movingTicks;
    private int pauseTicksRemaining;
    /**
     * Set once the pause begins; together with dropProcessed it keeps the end sequence from
     * running twice.
     */
    private boolean hasPaused;
    private boolean dropProcessed;

    public ThrownEyeEntity(
            EntityType<? extends ThrownEyeEntity> entityType,
            Level level
    ) {
        super(entityType, level);
        // With physics off, moving ignores block collision, so the eye flies through terrain in a
        // straight line.
        this.f_19794_ = true;
    }

    public ThrownEyeEntity(
            EntityType<? extends ThrownEyeEntity> entityType,
            Level level,
            double x,
            double y,
            double z,
            BlockPos targetPos,
            ItemStack itemStack,
            int flightLimitTicks,
            double dropChance
    ) {
        this(entityType, level);

        this.m_6034_(x, y, z);

        // An immutable copy, so a mutable position passed in cannot shift the target later.
        this.targetPos = targetPos.m_7949_();
        this.setItemStack(itemStack);

        // Clamped to at least 1 tick, and below that the drop chance to 0..1; a limit of 0 becomes
        // 1, and a chance of 1.5 becomes 1.0.
        this.flightLimitTicks = Math.max(
                1,
                flightLimitTicks
        );

        this.dropChance = Math.max(
                0.0D,
                Math.min(
                        1.0D,
                        dropChance
                )
        );
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(
                DATA_ITEM,
                ItemStack.f_41583_
        );
    }

    public void setItemStack(ItemStack stack) {
        // Copying and setting the count to 1 turns a stack of 16 into a one-item display and
        // leaves the caller's stack unchanged.
        ItemStack copy = stack.m_41777_();

        if (!copy.m_41619_()) {
            copy.m_41764_(1);
        }

        this.f_19804_.m_135381_(
                DATA_ITEM,
                copy
        );
    }

    public ItemStack getItemStack() {
        return this.f_19804_.m_135370_(DATA_ITEM);
    }

    @Override
    public void m_8119_() {

        super.m_8119_();

        // Set again on every tick so collision stays off even if something clears the flag.
        this.f_19794_ = true;

        // Clients only render; all movement and the drop are decided on the server and synced to
        // them.
        if (this.m_9236_().f_46443_) {
            return;
        }

        // While paused the eye hovers with zero velocity, and the flight ends on the same tick the
        // counter reaches 0.
        if (this.pauseTicksRemaining > 0) {

            this.pauseTicksRemaining--;

            this.m_20256_(
                    Vec3.f_82478_
            );

            this.f_19812_ = true;

            if (this.pauseTicksRemaining <= 0) {
                this.finishFlight();
            }

            return;
        }

        // Covers saved data whose pause had already run out, so the eye does not take off again
        // after loading.
        if (this.hasPaused) {
            this.finishFlight();
            return;
        }

        Vec3 target = new Vec3(
                this.targetPos.m_123341_() + 0.5D,
                this.targetPos.m_123342_() + 0.5D,
                this.targetPos.m_123343_() + 0.5D
        );

        Vec3 difference = target.m_82546_(
                this.m_20182_()
        );

        // A squared distance below 1 means within one block of the centre; target block (10, 64,
        // 10) is aimed at (10.5, 64.5, 10.5).
        if (
                difference.m_82556_() < 1.0D
                        || this.movingTicks >= this.flightLimitTicks
        ) {
            this.beginPause();
            return;
        }

        // Unit direction times 0.2, plus 0.025 upward. Heading due east gives (0.2, 0.025, 0), so
        // the eye climbs slightly and moves a little faster than 0.2.
        Vec3 velocity = difference
                .m_82541_()
                .m_82490_(FLIGHT_SPEED)
                .m_82520_(
                        0.0D,
                        UPWARD_DRIFT,
                        0.0D
                );

        this.m_20256_(velocity);

        this.m_6478_(
                MoverType.SELF,
                velocity
        );

        this.movingTicks++;

        // Marks the motion as changed so it is sent to clients.
        this.f_19812_ = true;
    }

    private void beginPause() {

        this.hasPaused = true;
        this.pauseTicksRemaining = PAUSE_DURATION_TICKS;

        this.m_20256_(
                Vec3.f_82478_
        );

        this.f_19812_ = true;
    }

    private void finishFlight() {

        // A second call only removes the entity, so the item cannot be dropped twice.
        if (this.dropProcessed) {
            this.m_146870_();
            return;
        }

        this.dropProcessed = true;

        // The random value lies in [0, 1), so a chance of 1.0 always drops and 0.0 never does; an
        // empty item never drops.
        if (
                this.m_9236_() instanceof ServerLevel serverLevel
                        && !this.getItemStack().m_41619_()
                        && serverLevel.f_46441_.m_188500_()
                        < this.dropChance
        ) {
            // Drops a fresh one-item copy rather than the synced stack itself.
            ItemStack drop = this.getItemStack()
                    .m_255036_(1);

            ItemEntity itemEntity = new ItemEntity(
                    serverLevel,
                    this.m_20185_(),
                    this.m_20186_(),
                    this.m_20189_(),
                    drop
            );

            // Applies the standard delay before players can pick the item up.
            itemEntity.m_32060_();

            serverLevel.m_7967_(itemEntity);
        }

        this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {

        tag.m_128365_(
                "Item",
                this.getItemStack()
                        .m_41739_(new CompoundTag())
        );

        // The target is packed into a single long and decoded with the matching call on load.
        tag.m_128356_(
                "TargetPos",
                this.targetPos.m_121878_()
        );

        tag.m_128405_(
                "FlightLimitTicks",
                this.flightLimitTicks
        );

        tag.m_128347_(
                "DropChance",
                this.dropChance
        );

        tag.m_128405_(
                "MovingTicks",
                this.movingTicks
        );

        tag.m_128405_(
                "PauseTicksRemaining",
                this.pauseTicksRemaining
        );

        tag.m_128379_(
                "HasPaused",
                this.hasPaused
        );

        tag.m_128379_(
                "DropProcessed",
                this.dropProcessed
        );
    }

    @Override
    protected void m_7378_(CompoundTag tag) {

        if (tag.m_128441_("Item")) {
            this.setItemStack(
                    ItemStack.m_41712_(
                            tag.m_128469_("Item")
                    )
            );
        }

        if (tag.m_128441_("TargetPos")) {
            this.targetPos = BlockPos.m_122022_(
                    tag.m_128454_("TargetPos")
            );
        }

        // Missing keys read as 0, so an incomplete tag yields a 1-tick limit and a drop chance of
        // 0.
        this.flightLimitTicks = Math.max(
                1,
                tag.m_128451_("FlightLimitTicks")
        );

        this.dropChance = Math.max(
                0.0D,
                Math.min(
                        1.0D,
                        tag.m_128459_("DropChance")
                )
        );

        this.movingTicks = tag.m_128451_(
                "MovingTicks"
        );

        this.pauseTicksRemaining = tag.m_128451_(
                "PauseTicksRemaining"
        );

        this.hasPaused = tag.m_128471_(
                "HasPaused"
        );

        this.dropProcessed = tag.m_128471_(
                "DropProcessed"
        );

        this.f_19794_ = true;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawning packet so clients create this entity type when it appears.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
