/*
 * Exercises eye use through Host.use, which skips a stack on cooldown, calls the item's use method
 * and puts the returned stack back in hand. The tests cover a throw toward the nearest target,
 * each failure message, the cases that keep the stack, and how the definition drives the name,
 * tooltip and CustomModelData tag.
 */
package com.lorrobex;

import static org.junit.jupiter.api.Assertions.*;

import com.lorrobex.entity.ThrownEyeEntity;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ItemEyeTest extends ModTest {
    /**
     * Picks LocalPlayer when the level's f_46443_ is set and otherwise ServerPlayer, places it at
     * 0,64,0 and sets f_35937_ from creative. lastMessage is cleared so assertMessage sees only
     * this use.
     */
    private static Player use(Level level, ItemStack stack, boolean creative) {
        Player player = level.f_46443_ ? new LocalPlayer((ClientLevel) level) : new ServerPlayer((ServerLevel) level);
        player.m_6034_(0.0D, 64.0D, 0.0D);
        player.m_150110_().f_35937_ = creative;
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.lastMessage = null;
        host.use(player, InteractionHand.MAIN_HAND);
        return player;
    }

    @Test
    void usingAnEyeThrowsItAtTheNearestTarget() throws Exception {
        // Seen from the player at 0,64,0, the stronghold at 0,64,-20 is 20 blocks away and the
        // village at 6,64,0 only 6, so the eye must head for the village.
        reload(file("data/t/eyes/e.json", "{'id':'t:e','icon':'t:i','target_structures':['minecraft:stronghold','minecraft:village'],'cooldown':30}"));
        ServerLevel level = host.level(Map.of(new ResourceLocation("minecraft:stronghold"), new BlockPos(0, 64, -20),
                new ResourceLocation("minecraft:village"), new BlockPos(6, 64, 0)));
        ItemStack stack = eyeStack("e");
        stack.m_41764_(2);
        Player player = use(level, stack, false);

        // One of the two eyes is used, and the definition's cooldown of 30 is started on the item.
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).getCount());
        assertEquals(30, player.m_36335_().getRemaining(stack.m_41720_()));
        Entity thrown = level.entities.get(0);
        assertInstanceOf(ThrownEyeEntity.class, thrown);
        while (!thrown.isRemoved()) {
            host.tick(level);
        }
        // The eye must stop within one block of the village spot's centre, 6.5,64.5,0.5.
        assertTrue(thrown.m_20182_().m_82546_(new Vec3(6.5, 64.5, 0.5)).m_82556_() < 1.0);
    }

    @Test
    void usingAnEyeFailsOrKeepsItWhereItShould() throws Exception {
        // With search_range 16, a stronghold at 10,64,10 (about 14 blocks away) is in reach, and
        // one at 40,64,10 (about 41 blocks away) is not.
        reload(eye("e", ",'search_range':16"), eye("kept", ",'consume_on_use':false"));
        ServerLevel level = strongholdAt(10, 64, 10);

        // On a client level nothing is used up.
        assertEquals(1, use(new ClientLevel(), eyeStack("e"), false).m_21120_(InteractionHand.MAIN_HAND).getCount());
        assertMessage("definition_missing", use(level, eyeStack("unknown"), false));
        assertMessage("target_not_found", use(strongholdAt(40, 64, 10), eyeStack("e"), false));
        // This level's m_7967_ always returns false, so the thrown entity is rejected. The test
        // then expects launch_failed, the eye kept and no cooldown started.
        ServerLevel refusing = new ServerLevel(level.m_9598_(), level.m_7726_().m_8481_()) {
            @Override
            public boolean m_7967_(Entity entity) {
                return false;
            }
        };
        Player refused = use(refusing, eyeStack("e"), false);
        assertMessage("launch_failed", refused);
        assertEquals(0, refused.m_36335_().getRemaining(refused.m_21120_(InteractionHand.MAIN_HAND).m_41720_()));
        // Creative use and consume_on_use false both keep the stack yet still throw. Those are the
        // only throws into level, hence the two entities.
        assertEquals(1, use(level, eyeStack("e"), true).m_21120_(InteractionHand.MAIN_HAND).getCount());
        assertEquals(1, use(level, eyeStack("kept"), false).m_21120_(InteractionHand.MAIN_HAND).getCount());
        assertEquals(2, level.entities.size());
    }

    /**
     * Every failure must show message.custom_structure_eye.<key> and leave the single eye in hand.
     */
    private static void assertMessage(String key, Player player) {
        assertEquals("message.custom_structure_eye." + key, player.lastMessage.getString());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void nameTooltipAndModelDataFollowTheDefinition() throws Exception {
        // keyed has both a display name and a translation key, and its first tooltip line must be
        // the key.
        reload(eye("keyed", ",'display_name':'Shown','translation_key':'eye.keyed'"), eye("named", ",'display_name':'Named'"));
        ItemStack stack = eyeStack("named");
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new ClientLevel());
        Minecraft.m_91087_().f_91074_.m_150110_().f_35937_ = true;
        // With f_35937_ set, the tooltip adds the id and the default range of 500, and an unknown
        // eye gets a not-found line.
        assertEquals(List.of("Named", "ID: t:named", "Search Range: 500"), text(host.tooltip(stack)));
        assertEquals(List.of("eye.keyed"), text(host.tooltip(eyeStack("keyed"))).subList(0, 1));
        assertEquals(List.of("Unconfigured Eye", "Eye definition not found"), text(host.tooltip(eyeStack("unknown"))));

        // With the flag cleared, only the name line remains.
        Minecraft.m_91087_().f_91074_.m_150110_().f_35937_ = false;
        assertEquals(List.of("Named"), text(host.tooltip(stack)));
        assertEquals(List.of("Unconfigured Eye"), text(host.tooltip(eyeStack("unknown"))));

        // After the reload, named has model data 7. The stack in the off hand still reads 0 until
        // one host tick.
        reload(eye("named", ",'model_data':7"));
        ServerLevel level = strongholdAt(0, 0, 0);
        ServerPlayer player = host.login(level);
        player.setItemInHand(InteractionHand.OFF_HAND, stack);
        assertEquals(0, stack.m_41783_().m_128451_("CustomModelData"));
        host.tick(level);
        assertEquals(7, stack.m_41783_().m_128451_("CustomModelData"));
    }

    private static List<String> text(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }
}
