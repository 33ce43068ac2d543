/*
 * Builds the task item's tooltip from its data components: coordinates, urgency, then resource and
 * reward lists, each only when present. Urgency also drives the enchanted glint and the use
 * duration.
 */
package com.evrenor.item;

import com.evrenor.data.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class DailyTaskItem extends Item {
    public DailyTaskItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Each block checks has() first, so a stack missing a component simply skips that tooltip
        // section.
        if (stack.has(ModDataComponents.COORDINATES)) {
            BlockPos pos = stack.get(ModDataComponents.COORDINATES);
            // Passes x, y and z as three arguments to the translation key, which formats them in
            // order.
            tooltipComponents.add(Component.translatable("item.daily_task.coordinates",
                    pos.getX(), pos.getY(), pos.getZ()).withStyle(ChatFormatting.GRAY));
        }
        if (stack.has(ModDataComponents.IS_URGENT)) {
            // Boolean.TRUE.equals turns a null value into false rather than failing on unboxing.
            boolean isUrgent = Boolean.TRUE.equals(stack.get(ModDataComponents.IS_URGENT));
            tooltipComponents.add(Component.translatable("item.daily_task.urgent",
                    isUrgent ? Component.translatable("item.daily_task.urgent_yes").withStyle(ChatFormatting.RED) : Component.translatable("item.daily_task.urgent_no").withStyle(ChatFormatting.GREEN)));

        }
        // The section header is added even when the list is empty; the loop then adds no entries.
        if (stack.has(ModDataComponents.RESOURCES)) {
            tooltipComponents.add(Component.translatable("item.daily_task.resources").withStyle(ChatFormatting.YELLOW));
            List<ItemStack> resources = stack.get(ModDataComponents.RESOURCES);
            for (ItemStack resource : resources) {
                // Each entry receives count then name; for 10 wheat the arguments are 10 and the
                // wheat hover name.
                tooltipComponents.add(Component.translatable("item.daily_task.resource_entry",
                        resource.getCount(), resource.getHoverName()).withStyle(ChatFormatting.WHITE));
            }
        }
        // Rewards mirror resources but use green headers and aqua entries so the two lists are
        // easy to tell apart.
        if (stack.has(ModDataComponents.REWARDS)) {
            tooltipComponents.add(Component.translatable("item.daily_task.rewards").withStyle(ChatFormatting.GREEN));
            List<ItemStack> rewards = stack.get(ModDataComponents.REWARDS);
            for (ItemStack reward : rewards) {
                tooltipComponents.add(Component.translatable("item.daily_task.reward_entry",
                        reward.getCount(), reward.getHoverName()).withStyle(ChatFormatting.AQUA));
            }
        }
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // has() runs first, so the unboxing get() only happens when the component exists; the
        // result is true only for urgent tasks.
        return stack.has(ModDataComponents.IS_URGENT) && stack.get(ModDataComponents.IS_URGENT);
    }

    // Urgent tasks have a use duration of 1 tick, others 0
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // This uses the same has-then-get check as isFoil, so glint and use duration always agree
        // for a given stack.
        return stack.has(ModDataComponents.IS_URGENT) && stack.get(ModDataComponents.IS_URGENT) ? 1 : 0;
    }
}
