// Stand-in for the game.
package net.minecraft.world.inventory;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class CraftingContainer {
    public final int width;
    public final int height;
    private final ItemStack[] slots;

    public CraftingContainer(int width, int height, ItemStack... stacks) {
        this.width = width;
        this.height = height;
        this.slots = Arrays.copyOf(stacks, width * height);
        Arrays.setAll(slots, slot -> slots[slot] == null ? ItemStack.f_41583_ : slots[slot]);
    }

    public int m_6643_() { return slots.length; }

    public ItemStack m_8020_(int slot) { return slots[slot]; }
}
