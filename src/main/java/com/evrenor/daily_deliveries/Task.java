/*
 * Holds one delivery job: a list of item stacks to hand over, a block position, an urgency flag
 * and a list of item stacks given back, along with a readable summary of those values. Only the
 * coordinates can change after construction, through setCoordinates. The two lists are kept as
 * passed in, so tasks built from the same lists share those list objects.
 */
package com.evrenor.daily_deliveries;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Task {
    private final List<ItemStack> resources;
    private int x;
    private int y;
    private int z;
    private final boolean isUrgent;
    private final List<ItemStack> rewards;

    public Task(List<ItemStack> resources, int x, int y, int z, boolean isUrgent, List<ItemStack> rewards) {
        this.resources = resources;
        this.x = x;
        this.y = y;
        this.z = z;
        this.isUrgent = isUrgent;
        this.rewards = rewards;
    }

    public List<ItemStack> getResources() {
        return resources;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public boolean isUrgent() {
        return isUrgent;
    }

    public List<ItemStack> getRewards() {
        return rewards;
    }

    public void setCoordinates(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        // Each stack adds the value of m_41613_(), then "x ", then the text of m_41786_(), then ",
        // "; the trim below removes only whitespace at the two ends.
        StringBuilder resourcesString = new StringBuilder();
        for (ItemStack stack : resources) {
            resourcesString.append(stack.m_41613_()).append("x ").append(stack.m_41786_().getString()).append(", ");
        }

        StringBuilder rewardsString = new StringBuilder();
        for (ItemStack stack : rewards) {
            rewardsString.append(stack.m_41613_()).append("x ").append(stack.m_41786_().getString()).append(", ");
        }

        return String.format("Resources: %s\nCoordinates: X=%d, Y=%d, Z=%d\nUrgent: %s\nRewards: %s",
                resourcesString.toString().trim(), x, y, z, isUrgent ? "Yes" : "No", rewardsString.toString().trim());
    }
}
