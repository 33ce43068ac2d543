// Stand-in for Minecraft 1.20.1 (not the game's code): the 36 slots of a player's inventory; slots 0 to 8 are the hotbar.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    public int f_35977_;

    public Inventory() {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_6643_() {
        return items.length;
    }

    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public int m_18947_(Item item) {
        return Arrays.stream(items).filter(s -> s.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    /**
     * Moves the stack in: onto stacks of the same item and tag (the selected slot first), then into
     * the first empty slots. False when some of it did not fit; that part stays in the stack.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = -1; i < items.length && !stack.m_41619_(); i++) {
            ItemStack slot = items[i < 0 ? f_35977_ : i];
            if (!slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && Objects.equals(slot.m_41783_(), stack.m_41783_())) {
                int moved = Math.min(stack.m_41613_(), Item.MAX_STACK_SIZE - slot.m_41613_());
                slot.m_41764_(slot.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.m_41777_();
                items[i].m_41764_(Math.min(stack.m_41613_(), Item.MAX_STACK_SIZE));
                stack.m_41774_(items[i].m_41613_());
            }
        }
        return stack.m_41619_();
    }
}
