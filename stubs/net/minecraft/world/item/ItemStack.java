// Stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    public Item m_41720_() { return item; }

    public int getCount() { return count; }

    /**
     * Copies even an empty stack; the game's copy returns the shared empty stack for one.
     */
    public ItemStack m_41777_() { return m_255036_(count); }

    public ItemStack m_255036_(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public void m_41764_(int count) { this.count = count; }

    public void m_41774_(int amount) { count -= amount; }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public boolean m_41782_() { return tag != null; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41739_(CompoundTag save) {
        save.m_128359_("id", m_41619_() ? "minecraft:air" : ForgeRegistries.ITEMS.getKey(item).toString());
        // Count is stored and read back as an int here, where the game's stack uses a byte.
        save.m_128405_("Count", count);
        if (tag != null) {
            save.m_128365_("tag", tag.copy());
        }
        return save;
    }

    public static ItemStack m_41712_(CompoundTag save) {
        if (save.m_128461_("id").equals("minecraft:air")) {
            return f_41583_;
        }
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(save.m_128461_("id"))), save.m_128451_("Count"));
        if (save.m_128441_("tag")) {
            stack.tag = save.m_128469_("tag").copy();
        }
        return stack;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + ForgeRegistries.ITEMS.getKey(item) + (tag == null ? "" : " " + tag);
    }
}
