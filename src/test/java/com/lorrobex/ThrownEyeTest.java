/*
 * Drives ThrownEyeEntity tick by tick in a stronghold level built fresh for each test instance.
 * Each eye starts at 0.5,64,0.5 and heads for a target block. The tests time its flight, check
 * where it stops, count ItemEntity drops, and save and reload it mid-flight.
 */
package com.lorrobex;

import static org.junit.jupiter.api.Assertions.*;

import com.lorrobex.entity.ThrownEyeEntity;
import com.lorrobex.item.eye.ItemEye;
import com.lorrobex.registry.CSEEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ThrownEyeTest extends ModTest {
    private final ServerLevel level = strongholdAt(0, 0, 0);

    /**
     * Spawns an eye of t:e into this test's level; flightTime and dropChance are passed straight
     * to the entity.
     */
    private Entity thrown(BlockPos target, int flightTime, double dropChance) {
        Entity eye = new ThrownEyeEntity(CSEEntities.THROWN_EYE.get(), level, 0.5, 64.0, 0.5, target,
                ItemEye.createEyeStack(new ResourceLocation("t:e")), flightTime, dropChance);
        level.m_7967_(eye);
        return eye;
    }

    /** Ticks until the entity is gone; how many ticks that took. */
    private int tickUntilGone(Entity entity) {
        int ticks = 0;
        for (; !entity.isRemoved(); ticks++) {
            host.tick(level);
        }
        return ticks;
    }

    private long drops() {
        return level.entities.stream().filter(ItemEntity.class::isInstance).count();
    }

    @Test
    void eyeFliesToItsTargetHoversThenDrops() {
        Entity eye = thrown(new BlockPos(0, 64, 4), 100, 1.0);
        int ticks = tickUntilGone(eye);
        assertTrue(eye.m_20182_().m_82546_(new Vec3(0.5, 64.5, 4.5)).m_82556_() < 1.0);
        // For a target 4 blocks away, the window of more than 43 and fewer than 60 ticks allows 40
        // extra ticks plus the trip. At 0.2 per tick the trip takes at most 20 ticks.
        assertTrue(ticks > 40 + 3 && ticks < 40 + 4 / 0.2, "took " + ticks);
        assertEquals(1, drops());
        assertEquals(new ResourceLocation("t:e"), ItemEye.getEyeId(((ItemEntity) level.entities.get(0)).getItem()));
    }

    @Test
    void eyeStopsAtItsFlightTimeAndDropsWithItsChance() {
        Entity eye = thrown(new BlockPos(0, 64, 100), 10, 0.0);
        // The target is 100 blocks off but the flight time is 10. Ten ticks at 0.2 reach z 0.5 +
        // 2.0 = 2.5, then 40 more ticks and one to remove it make 51.
        assertEquals(10 + 40 + 1, tickUntilGone(eye));
        assertEquals(0.5 + 10 * 0.2, eye.m_20182_().z(), 0.01);
        // A drop chance of 0 must leave no item behind.
        assertEquals(0, drops());
    }

    @Test
    void savedEyeResumesWhereItWasAndDropsOnce() {
        Entity saved = thrown(new BlockPos(0, 64, 6), 100, 1.0);
        Entity unsaved = thrown(new BlockPos(0, 64, 6), 100, 1.0);
        // saved is swapped for a reloaded copy at ticks 5 and 40, and each copy must sit exactly
        // where the never-saved twin is. The twin must not finish before saved does, and the two
        // drops in all show that neither eye dropped twice.
        for (int tick = 1; !saved.isRemoved(); tick++) {
            assertFalse(unsaved.isRemoved());
            host.tick(level);
            if (tick == 5 || tick == 40) {
                saved = host.saveAndLoad(saved);
                assertEquals(unsaved.m_20182_(), saved.m_20182_());
            }
        }
        assertTrue(unsaved.isRemoved());
        assertEquals(2, drops());
    }
}
