/*
 * Completes a delivery when a player interacts with this block while holding a daily task item
 * whose stored X, Y and Z match the block's position. Required resources come from the item's
 * Resources list and are checked by running total per item type; only if every entry is covered
 * are they taken from inventory slots, the Rewards list given out, the task item consumed,
 * m_46961_ called on the position and a sound played. Golden and magic subclasses change the
 * outcome through instanceof checks: golden points double each reward stack and magic points add a
 * random effect. hasRequiredResources and notifyMissingResources use the same counting, so the
 * messages match the check that failed.
 */
package com.evrenor.daily_deliveries.block;

import com.evrenor.daily_deliveries.registry.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class DeliveryPointBlock extends Block {

    public DeliveryPointBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, Level level, @NotNull BlockPos pos, Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hitResult) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        // Only ServerPlayer interactions are handled; any other player falls through to FAIL.
        if (player instanceof ServerPlayer serverPlayer) {
            ItemStack heldItem = serverPlayer.m_21120_(hand);

            if (heldItem.m_41720_() == ModItems.DAILY_TASK_ITEM.get()) {
                // A task item with no tag gets no message and ends in FAIL.
                if (heldItem.m_41782_()) {
                    int taskX = heldItem.m_41783_().m_128451_("X");
                    int taskY = heldItem.m_41783_().m_128451_("Y");
                    int taskZ = heldItem.m_41783_().m_128451_("Z");

                    if (pos.m_123341_() == taskX && pos.m_123342_() == taskY && pos.m_123343_() == taskZ) {
                        // Resources are removed only after the whole check passes, so a player who
                        // is short of any entry loses nothing.
                        if (hasRequiredResources(serverPlayer, heldItem)) {
                            removeResources(serverPlayer, heldItem);

                            List<ItemStack> rewards = new ArrayList<>();
                            // Type 10 is the NBT compound type, so only compound entries are read,
                            // each turned back into an ItemStack.
                            ListTag rewardsTag = heldItem.m_41783_().m_128437_("Rewards", 10);

                            for (int i = 0; i < rewardsTag.size(); i++) {
                                CompoundTag rewardTag = rewardsTag.m_128728_(i);
                                rewards.add(ItemStack.m_41712_(rewardTag));
                            }

                            // The effect is granted before m_46961_ runs, while the block at pos
                            // is still the magic point.
                            if (level.m_8055_(pos).m_60734_() instanceof MagicDeliveryPointBlock magicBlock) {
                                magicBlock.grantEffect(level, serverPlayer);
                            }

                            boolean isGolden = state.m_60734_() instanceof GoldenDeliveryPointBlock;

                            // Rewards are handed out first, then the task item is consumed, then
                            // the block is removed and the sound plays.
                            giveReward(serverPlayer, rewards, isGolden);
                            // removeTaskItem checks the item type and coordinates again before
                            // consuming one task item.
                            removeTaskItem(serverPlayer, pos);
                            level.m_46961_(pos, false);
                            playCompletionSound(level, pos);
                            return InteractionResult.SUCCESS;
                        } else {
                            notifyMissingResources(serverPlayer, heldItem);
                        }
                    } else {
                        serverPlayer.m_213846_(Component.m_237115_("block.delivery_point.wrong_location").m_130940_(ChatFormatting.RED));
                    }
                }
            } else {
                serverPlayer.m_213846_(Component.m_237115_("block.delivery_point.no_task_item").m_130940_(ChatFormatting.RED));
            }
        }
        // Every path except a completed delivery returns FAIL, including the ones that only send a
        // message.
        return InteractionResult.FAIL;
    }

    /**
     * Returns false at the first entry whose running total for its type is more than the player
     * holds of that type.
     */
    private boolean hasRequiredResources(Player player, ItemStack taskItem) {
        if (taskItem.m_41782_()) {
            ListTag resourcesTag = taskItem.m_41783_().m_128437_("Resources", 10);
            Map<Item, Integer> requiredTotals = new HashMap<>();
            for (int i = 0; i < resourcesTag.size(); i++) {
                CompoundTag stackTag = resourcesTag.m_128728_(i);
                ItemStack requiredStack = ItemStack.m_41712_(stackTag);

                int requiredCount = requiredTotals.merge(requiredStack.m_41720_(), requiredStack.m_41613_(), Integer::sum);
                // Only the item type is counted, so the tag of the required stack plays no part.
                // Entries of the same type add up, and their running total is compared against
                // the full inventory total.
                int availableCount = player.m_150109_().m_18947_(requiredStack.m_41720_());

                // With entries of 10 and 6 stone and 12 stone held, the first entry passes (12 >=
                // 10) and the second fails (12 < 16).
                if (availableCount < requiredCount) {
                    return false;
                }
            }
        }
        // A task item with no tag, or with an empty Resources list, counts as satisfied.
        return true;
    }

    private void notifyMissingResources(Player player, ItemStack taskItem) {
        if (taskItem.m_41782_()) {
            ListTag resourcesTag = taskItem.m_41783_().m_128437_("Resources", 10);
            Map<Item, Integer> requiredTotals = new HashMap<>();
            for (int i = 0; i < resourcesTag.size(); i++) {
                CompoundTag stackTag = resourcesTag.m_128728_(i);
                ItemStack requiredStack = ItemStack.m_41712_(stackTag);

                int requiredCount = requiredTotals.merge(requiredStack.m_41720_(), requiredStack.m_41613_(), Integer::sum);
                int availableCount = player.m_150109_().m_18947_(requiredStack.m_41720_());

                // Covered entries send nothing; with 10 then 6 stone and 12 held, only the second
                // entry reports, as min(6, 16 - 12) = 4 missing.
                if (availableCount < requiredCount) {
                    // Always positive here: 16 required with 5 held reports 11 missing. An entry
                    // reports at most its own count of its type's shortfall.
                    int missingCount = Math.min(requiredStack.m_41613_(), requiredCount - availableCount);
                    // The message gets the missing count and the text of the required stack's
                    // m_41786_ as its two arguments.
                    player.m_213846_(
                            Component.m_237110_("task.missing_resources", missingCount, requiredStack.m_41786_().getString())
                                    .m_130940_(ChatFormatting.RED)
                    );
                }
            }
        }
    }

    /**
     * Called only after hasRequiredResources has passed; if fewer items are found, each entry
     * simply takes what the slots hold.
     */
    private void removeResources(Player player, ItemStack taskItem) {
        if (taskItem.m_41782_()) {
            ListTag resourcesTag = taskItem.m_41783_().m_128437_("Resources", 10);
            for (int i = 0; i < resourcesTag.size(); i++) {
                CompoundTag stackTag = resourcesTag.m_128728_(i);
                ItemStack requiredStack = ItemStack.m_41712_(stackTag);

                // The count restarts for each entry, so two entries of one type are taken one
                // after the other.
                int requiredCount = requiredStack.m_41613_();
                for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
                    ItemStack slotStack = player.m_150109_().m_8020_(slot);
                    // Slots match by item type alone, so any stack of that type is drained
                    // whatever its tag.
                    if (slotStack.m_41720_() == requiredStack.m_41720_()) {
                        // Needing 20 with slots of 16 and 64 takes all 16 from the first and 4
                        // from the second.
                        int removedCount = Math.min(requiredCount, slotStack.m_41613_());
                        slotStack.m_41774_(removedCount);
                        requiredCount -= removedCount;
                        if (requiredCount <= 0) break;
                    }
                }
            }
        }
    }

    private void giveReward(Player player, List<ItemStack> rewards, boolean isGolden) {
        for (ItemStack reward : rewards) {
            // Each reward is copied, so the parsed stacks in the list are left unchanged.
            ItemStack rewardCopy = reward.m_41777_();
            // Golden delivery points double every reward stack
            if (isGolden) {
                // A reward of 8 becomes 16 on a golden point.
                rewardCopy.m_41764_(rewardCopy.m_41613_() * 2);
            }
            // If the inventory call returns false, the copy is dropped as an ItemEntity at the
            // player's position.
            if (!player.m_150109_().m_36054_(rewardCopy)) {
                player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), rewardCopy));
            }
        }
        // The completion message comes after all rewards; golden points add a second message.
        player.m_213846_(Component.m_237115_("task.completed").m_130940_(ChatFormatting.GOLD));
        if (isGolden) {
            player.m_213846_(Component.m_237115_("task.golden_reward").m_130940_(ChatFormatting.GOLD));
        }
    }

    /**
     * Reads the stack from m_21205_ and consumes one only if it is a tagged daily task item whose
     * X, Y and Z match pos.
     */
    private void removeTaskItem(ServerPlayer player, BlockPos pos) {
        ItemStack heldItem = player.m_21205_();
        if (heldItem.m_41720_() == ModItems.DAILY_TASK_ITEM.get() && heldItem.m_41782_()) {
            CompoundTag tag = heldItem.m_41783_();
            int taskX = tag.m_128451_("X");
            int taskY = tag.m_128451_("Y");
            int taskZ = tag.m_128451_("Z");
            if (pos.m_123341_() == taskX && pos.m_123342_() == taskY && pos.m_123343_() == taskZ) {
                heldItem.m_41774_(1);
                // An emptied stack is replaced with f_41583_ in the inventory slot f_35977_.
                if (heldItem.m_41619_()) {
                    player.m_150109_().m_6836_(player.m_150109_().f_35977_, ItemStack.f_41583_);
                }
            }
        }
    }

    private void playCompletionSound(Level level, BlockPos pos) {
        level.m_5594_(null, pos, SoundEvents.f_11699_, SoundSource.PLAYERS, 1.6F, 1.0F);
    }
}
