/*
 * Spawns the thrown eye entity at the player toward a target position and starts the item
 * cooldown. The entity receives the target, the used stack, and the definition's flight time and
 * drop chance. The cooldown is applied only after the level accepts the entity, so a refused spawn
 * costs the player nothing, and the boolean result tells the caller whether to consume the stack.
 */
package com.lorrobex.eye;

import com.lorrobex.entity.ThrownEyeEntity;
import com.lorrobex.registry.CSEEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * 创建一个 ThrownEyeEntity，并设置：
 * - 目标结构坐标
 * - 物品堆
 * - flightTime
 * - eyeDropChance
 */
public final class EyeLauncher {

    private EyeLauncher() {
    }

    public static boolean launch(
            ServerLevel level,
            Player player,
            ItemStack stack,
            BlockPos target,
            EyeDefinition definition
    ) {
        // The entity starts at the player's coordinates and carries the definition's flight time
        // and drop chance.
        ThrownEyeEntity eye = new ThrownEyeEntity(
                CSEEntities.THROWN_EYE.get(),
                level,
                player.m_20185_(),
                player.m_20188_(),
                player.m_20189_(),
                target,
                stack,
                definition.flightTime(),
                definition.eyeDropChance()
        );

        // A refused spawn returns early, before any cooldown is set.
        if (!level.m_7967_(eye)) {
            return false;
        }

        // The cooldown is keyed by the stack's item, not by the eye definition, so every stack of
        // that item waits the same number of ticks.
        player.m_36335_().m_41524_(
                stack.m_41720_(),
                definition.cooldown()
        );

        return true;
    }
}
