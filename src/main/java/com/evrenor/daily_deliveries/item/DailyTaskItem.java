/*
 * Shows a delivery task kept in an item's tag. The tooltip reads the target coordinates, the
 * urgency flag and two lists of stacks, Resources and Rewards, from the same keys that Task.toNbt
 * writes. The same urgency flag also decides the results of the two overrides at the end.
 */
package com.evrenor.daily_deliveries.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DailyTaskItem extends Item {

    public DailyTaskItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // A stack without a tag adds no tooltip lines at all.
        if (stack.m_41782_()) {
            CompoundTag nbt = stack.m_41783_();

            int x = nbt.m_128451_("X");
            int y = nbt.m_128451_("Y");
            int z = nbt.m_128451_("Z");
            boolean isUrgent = nbt.m_128471_("Urgent");

            // Добавляем координаты
            tooltip.add(Component.m_237110_("item.daily_task.coordinates", x, y, z)
                    .m_130940_(ChatFormatting.GRAY));

            // Добавляем информацию о срочности
            tooltip.add(Component.m_237110_("item.daily_task.urgent",
                    isUrgent ? Component.m_237115_("item.daily_task.urgent_yes").m_130940_(ChatFormatting.RED)
                            : Component.m_237115_("item.daily_task.urgent_no").m_130940_(ChatFormatting.GREEN)));

            // Добавляем ресурсы
            tooltip.add(Component.m_237115_("item.daily_task.resources").m_130940_(ChatFormatting.YELLOW));
            // The list is read with the same arguments Task.fromNbt uses, so the tooltip and the
            // task loader parse the stored stacks the same way.
            ListTag resourcesTag = nbt.m_128437_("Resources", 10);
            // Each entry adds one line with the stack's count and display name. An empty list
            // leaves only the header, and three stacks give the header plus three lines.
            for (int i = 0; i < resourcesTag.size(); i++) {
                CompoundTag resourceTag = resourcesTag.m_128728_(i);
                ItemStack resourceStack = ItemStack.m_41712_(resourceTag);
                tooltip.add(Component.m_237110_("item.daily_task.resource_entry",
                                resourceStack.m_41613_(),
                                resourceStack.m_41786_().getString())
                        .m_130940_(ChatFormatting.WHITE));
            }

            // Добавляем награды
            tooltip.add(Component.m_237115_("item.daily_task.rewards").m_130940_(ChatFormatting.GREEN));
            // Rewards follow the same one-line-per-stack pattern as resources, in a different
            // colour and under their own header.
            ListTag rewardsTag = nbt.m_128437_("Rewards", 10);
            for (int i = 0; i < rewardsTag.size(); i++) {
                CompoundTag rewardTag = rewardsTag.m_128728_(i);
                ItemStack rewardStack = ItemStack.m_41712_(rewardTag);
                tooltip.add(Component.m_237110_("item.daily_task.reward_entry",
                                rewardStack.m_41613_(),
                                rewardStack.m_41786_().getString())
                        .m_130940_(ChatFormatting.AQUA));
            }
        }
    }

    /**
     * Returns true only when the stack has a tag whose Urgent flag is set. The && short-circuit
     * keeps untagged stacks from reaching the tag lookup.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        // Если задание срочное, добавляем эффект зачарования
        return stack.m_41782_() && stack.m_41783_().m_128471_("Urgent");
    }

    /**
     * Uses the same test as the method above and maps an urgent stack to 1 and every other stack
     * to 0.
     */
    @Override
    public int m_8105_(ItemStack stack) {
        // Если задание срочное, добавляем виртуальное зачарование
        return stack.m_41782_() && stack.m_41783_().m_128471_("Urgent") ? 1 : 0;
    }
}
