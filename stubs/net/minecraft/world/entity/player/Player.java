// Stand-in for the game.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public Component lastMessage;

    protected Player(Level level) { super(null, level); }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public void m_5661_(Component message, boolean actionBar) { lastMessage = message; }

    public Abilities m_150110_() { return abilities; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    @Override
    public double m_20188_() { return m_20186_() + 1.62D; }

    @Override
    public void m_8119_() {
        cooldowns.tick();
        // Ticks only the two held stacks, passing the hand ordinal as slot; the game's player
        // ticks every inventory slot.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = m_21120_(hand);
            if (!stack.m_41619_()) {
                stack.m_41720_().m_6883_(stack, m_9236_(), this, hand.ordinal(), hand == InteractionHand.MAIN_HAND);
            }
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() { return null; }
}
