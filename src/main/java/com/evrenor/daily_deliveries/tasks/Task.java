/*
 * Models one delivery task: the stacks to hand in, a target position, an urgency flag and the
 * stacks paid out. toNbt and fromNbt convert a task to and from a compound with the keys
 * Resources, Rewards, X, Y, Z and Urgent. The board block entity uses that compound for saving,
 * and toItem copies it into a daily task item's tag for its tooltip. After construction only the
 * coordinates can change.
 */
package com.evrenor.daily_deliveries.tasks;

import com.evrenor.daily_deliveries.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class Task {

    /**
     * The list passed to the constructor is stored and returned as is, so callers holding it see
     * the task's contents change with it.
     */
    private final List<ItemStack> resources; // Список ресурсов для сдачи
    /**
     * The position fields are the only fields that are not final; setCoordinates replaces all
     * three together.
     */
    private int x;
    private int y;
    private int z;
    private final boolean isUrgent; // Флаг срочности задания

    private final List<ItemStack> rewards;

    // Конструктор
    public Task(List<ItemStack> resources, int x, int y, int z, boolean isUrgent, List<ItemStack> rewards) {
        this.resources = resources;
        this.x = x;
        this.y = y;
        this.z = z;
        this.isUrgent = isUrgent;
        this.rewards = rewards;
    }

    // Геттеры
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

    // Переопределяем метод toString для удобного отображения задания
    @Override
    public String toString() {
        // Each stack appends "countx name, " and trim drops only the final space. Two stacks
        // therefore give "3x A, 1x B," with the last comma kept.
        StringBuilder resourcesString = new StringBuilder();
        for (ItemStack stack : resources) {
            resourcesString.append(stack.m_41613_())
                    .append("x ")
                    .append(stack.m_41786_().getString())
                    .append(", ");
        }

        StringBuilder rewardsString = new StringBuilder();
        for (ItemStack stack : rewards) {
            rewardsString.append(stack.m_41613_())
                    .append("x ")
                    .append(stack.m_41786_().getString())
                    .append(", ");
        }

        return String.format("Resources: %s\nCoordinates: X=%d, Y=%d, Z=%d\nUrgent: %s\nRewards: %s",
                resourcesString.toString().trim(), x, y, z, isUrgent ? "Yes" : "No", rewardsString.toString().trim());
    }

    // Преобразование в NBT
    public CompoundTag toNbt() {
        CompoundTag tag = new CompoundTag();

        // Each stack becomes its own compound in a list. An empty list still writes the key, so
        // fromNbt gets an empty list back.
        ListTag resourcesTag = new ListTag();
        for (ItemStack stack : resources) {
            CompoundTag stackTag = new CompoundTag();
            stack.m_41739_(stackTag);
            resourcesTag.add(stackTag);
        }
        tag.m_128365_("Resources", resourcesTag);

        ListTag rewardsTag = new ListTag();
        for (ItemStack reward : rewards) {
            CompoundTag rewardTag = new CompoundTag();
            reward.m_41739_(rewardTag);
            rewardsTag.add(rewardTag);
        }
        tag.m_128365_("Rewards", rewardsTag);

        // These keys are the same ones DailyTaskItem reads for the tooltip lines.
        tag.m_128405_("X", x);
        tag.m_128405_("Y", y);
        tag.m_128405_("Z", z);

        tag.m_128379_("Urgent", isUrgent);

        return tag;
    }

    // Создание Task из NBT
    public static Task fromNbt(CompoundTag tag) {
        // New ArrayLists are built here, so a loaded task shares no list with the tag it came
        // from.
        List<ItemStack> resources = new ArrayList<>();
        ListTag resourcesTag = tag.m_128437_("Resources", 10);
        for (Tag t : resourcesTag) {
            // The cast is valid because toNbt adds only compounds to this list.
            resources.add(ItemStack.m_41712_((CompoundTag) t));
        }

        List<ItemStack> rewards = new ArrayList<>();
        ListTag rewardsTag = tag.m_128437_("Rewards", 10);
        for (Tag t : rewardsTag) {
            rewards.add(ItemStack.m_41712_((CompoundTag) t));
        }

        int x = tag.m_128451_("X");
        int y = tag.m_128451_("Y");
        int z = tag.m_128451_("Z");
        boolean isUrgent = tag.m_128471_("Urgent");

        return new Task(resources, x, y, z, isUrgent, rewards);
    }

    // Преобразование в DailyTaskItem
    public ItemStack toItem() {
        ItemStack stack = new ItemStack(ModItems.DAILY_TASK_ITEM.get());
        // The whole task compound becomes the stack's tag, so the item's top-level keys are
        // exactly those DailyTaskItem reads.
        stack.m_41751_(this.toNbt());
        return stack;
    }
}
