/*
 * Turns in a daily task. When a player uses this block with a task item in the main hand, the
 * server checks that the item carries coordinates, resources and rewards, that the clicked
 * position equals the stored coordinates, and that the inventory holds every resource. On success
 * it removes the resources, grants an effect for the magic subclass, and gives rewards, doubled
 * for the golden subclass. It then takes one task item, breaks the block without drops and plays a
 * bell. Each failed check sends a red message instead.
 */
package com.evrenor.block;

import com.evrenor.data.ModDataComponents;
import com.evrenor.registry.ModItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class DeliveryPointBlock extends Block {
    public DeliveryPointBlock(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
        // The client reports success without checking anything; every check and change happens in
        // the server call.
        if (world.isClientSide) {
            return InteractionResult.SUCCESS;
        }

        if (entity instanceof ServerPlayer player) {
            ItemStack heldItem = player.getMainHandItem();

            // Проверяем, что в руке правильный предмет и у него есть все нужные данные
            if (heldItem.is(ModItems.DAILY_TASK_ITEM.get()) &&
                    heldItem.has(ModDataComponents.COORDINATES) &&
                    heldItem.has(ModDataComponents.RESOURCES) &&
                    heldItem.has(ModDataComponents.REWARDS)) {

                // This position is compared with the clicked block's position, so the item is
                // accepted only by the block at the task's stored coordinates.
                BlockPos taskPos = heldItem.get(ModDataComponents.COORDINATES);

                // Проверяем, что мы попали в правильный блок доставки
                if (pos.equals(taskPos)) {
                    if (hasRequiredResources(player, heldItem)) {
                        // Resources are taken before rewards are handed out, so a reward of the
                        // same type as a required resource cannot be removed by the slot scan.
                        removeResources(player, heldItem);

                        List<ItemStack> rewards = heldItem.get(ModDataComponents.REWARDS);
                        // The subclass checks let this one method serve all three delivery point
                        // types: magic adds an effect, golden doubles rewards, and the base block
                        // does neither.
                        if (blockstate.getBlock() instanceof MagicDeliveryPointBlock magicBlock) {
                            magicBlock.grantEffect(world, player);
                        }
                        boolean isGolden = blockstate.getBlock() instanceof GoldenDeliveryPointBlock;
                        giveReward(player, rewards, isGolden);

                        removeTaskItem(player);
                        // Breaking with drops turned off removes the point for good, so a finished
                        // task cannot be turned in here again.
                        world.destroyBlock(pos, false);
                        playCompletionSound(world, pos);
                        return InteractionResult.SUCCESS;
                    } else {
                        notifyMissingResources(player, heldItem);
                    }
                } else {
                    player.sendSystemMessage(Component.translatable("block.delivery_point.wrong_location")
                            .withStyle(ChatFormatting.RED));
                }
            } else {
                player.sendSystemMessage(Component.translatable("block.delivery_point.no_task_item")
                        .withStyle(ChatFormatting.RED));
            }
        }
        // Reached after any failed check, once its message is sent, and for a player that is not a
        // server player.
        return InteractionResult.FAIL;
    }

    /**
     * Counts by item type across the whole inventory, not per slot; entries of the same type add
     * up. An empty resource list always passes.
     */
    private boolean hasRequiredResources(Player player, ItemStack taskItem) {
        List<ItemStack> requiredResources = taskItem.get(ModDataComponents.RESOURCES);
        Map<Item, Integer> requiredTotals = new HashMap<>();

        for (ItemStack requiredStack : requiredResources) {
            // merge returns the running total for this type, so each check compares the inventory
            // with everything required so far. For example, entries of 16 and 16 iron with 20 held
            // pass the first check (20 >= 16) and fail the second (20 < 32).
            if (player.getInventory().countItem(requiredStack.getItem()) < requiredTotals.merge(requiredStack.getItem(), requiredStack.getCount(), Integer::sum)) {
                return false;
            }
        }
        return true;
    }

    private void notifyMissingResources(Player player, ItemStack taskItem) {
        List<ItemStack> requiredResources = taskItem.get(ModDataComponents.RESOURCES);
        Map<Item, Integer> requiredTotals = new HashMap<>();

        for (ItemStack requiredStack : requiredResources) {
            // Uses the same running total as the check above, so a type listed twice is measured
            // against its accumulated requirement.
            int requiredCount = requiredTotals.merge(requiredStack.getItem(), requiredStack.getCount(), Integer::sum);
            int availableCount = player.getInventory().countItem(requiredStack.getItem());

            if (availableCount < requiredCount) {
                // For example, 32 required with 20 held gives a message for 12. An entry reports
                // at most its own count of its type's shortfall.
                int missingCount = Math.min(requiredStack.getCount(), requiredCount - availableCount);
                player.sendSystemMessage(Component.translatable("task.missing_resources",
                                missingCount,
                                requiredStack.getHoverName().getString())
                        .withStyle(ChatFormatting.RED));
            }
        }
    }

    /**
     * Runs only after hasRequiredResources has passed, so each entry finds enough items. Each
     * entry is handled on its own: slots are scanned in index order and stacks are shrunk in place
     * until that entry's count reaches zero.
     */
    private void removeResources(Player player, ItemStack taskItem) {
        List<ItemStack> requiredResources = taskItem.get(ModDataComponents.RESOURCES);

        for (ItemStack requiredStack : requiredResources) {
            int requiredCount = requiredStack.getCount();

            for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
                ItemStack slotStack = player.getInventory().getItem(slot);
                if (slotStack.is(requiredStack.getItem())) {
                    int removeCount = Math.min(requiredCount, slotStack.getCount());
                    slotStack.shrink(removeCount);
                    requiredCount -= removeCount;

                    if (requiredCount <= 0) {
                        break;
                    }
                }
            }
        }
    }

    private void giveReward(Player player, List<ItemStack> rewards, boolean isGolden) {
        for (ItemStack reward : rewards) {
            // Works on a copy, so the doubling and the inventory insertion, which shrinks the
            // stack it is given, leave the reward list stored on the task item unchanged.
            ItemStack rewardCopy = reward.copy();

            // Удвоить количество для золотой точки
            if (isGolden) {
                // A reward of 5 becomes 10.
                rewardCopy.setCount(rewardCopy.getCount() * 2);
            }

            // Whatever part of the copy did not fit stays in it and is dropped as an item entity
            // at the player's position.
            if (!player.getInventory().add(rewardCopy)) {
                player.level().addFreshEntity(new ItemEntity(
                        player.level(),
                        player.getX(),
                        player.getY(),
                        player.getZ(),
                        rewardCopy
                ));
            }
        }

        player.sendSystemMessage(Component.translatable("task.completed")
                .withStyle(ChatFormatting.GOLD));

        if (isGolden) {
            player.sendSystemMessage(Component.translatable("task.golden_reward")
                    .withStyle(ChatFormatting.GOLD));
        }
    }

    private void removeTaskItem(ServerPlayer player) {
        ItemStack heldItem = player.getMainHandItem();
        // Checks the main hand again and takes exactly one item, so a stack of task items keeps
        // the rest.
        if (heldItem.is(ModItems.DAILY_TASK_ITEM.get())) {
            heldItem.shrink(1);
            if (heldItem.isEmpty()) {
                // When the stack runs out, the selected hotbar slot is set to the empty stack
                // explicitly.
                player.getInventory().setItem(player.getInventory().selected, ItemStack.EMPTY);
            }
        }
    }

    private void playCompletionSound(Level level, BlockPos pos) {
        // Passing null as the player sends the sound to every nearby listener, including the
        // completing player.
        level.playSound(null, pos, SoundEvents.BELL_BLOCK, SoundSource.PLAYERS, 1.6f, 1.0f);
    }

}
