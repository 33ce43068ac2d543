// Stand-in for Minecraft 1.20.1 (not the game's code): an item stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        // Passes a null entity type, where the game's ItemEntity passes the item type.
        super(null, level);
        this.stack = stack;
        setPos(x, y, z);
    }

    public ItemStack getItem() {
        return stack;
    }

    @Override
    public Component getName() {
        return stack.m_41786_();
    }

    @Override
    public String toString() {
        return stack.m_41613_() + " " + stack.m_41786_().getString();
    }
}
