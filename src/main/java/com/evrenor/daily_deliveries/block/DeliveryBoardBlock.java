/*
 * Defines a block with a direction property that owns a DeliveryBoardBlockEntity and hands out
 * that entity's current task to a player holding a task ticket. On a successful interaction the
 * ticket is consumed, the task is turned into an item for the player, a delivery point block is
 * set at the task's coordinates, and the board's task is cleared. Which of the three delivery
 * point blocks is set depends on one random roll compared against two config chances. The
 * direction property f_54117_ is registered in the state definition, set on placement, and carried
 * through rotation and mirroring.
 */
package com.evrenor.daily_deliveries.block;

import com.evrenor.daily_deliveries.Config;
import com.evrenor.daily_deliveries.block.entity.DeliveryBoardBlockEntity;
import com.evrenor.daily_deliveries.registry.ModBlocks;
import com.evrenor.daily_deliveries.registry.ModItems;
import com.evrenor.daily_deliveries.tasks.Task;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DeliveryBoardBlock extends HorizontalDirectionalBlock implements EntityBlock {

    public DeliveryBoardBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60978_(2.0f).m_60918_(SoundType.f_56736_));
        // The default state can only carry f_54117_ because m_7926_ adds that property to the
        // state definition; placement then replaces NORTH with the direction from the context.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, every m_61124_ call on f_54117_ in this class would target a property the
        // state does not have.
        builder.m_61104_(f_54117_);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return this.m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, @NotNull Rotation rot) {
        return state.m_61124_(f_54117_, rot.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is not applied to the direction directly; it becomes the rotation that
        // m_54846_ derives from the current direction.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_)));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Each board gets its own entity, which is where the current task is held between
        // interactions.
        return new DeliveryBoardBlockEntity(blockPos, blockState);
    }

    /**
     * Reads the task's X, Y and Z as the target position and sets one of the three delivery point
     * blocks there.
     */
    private void spawnDeliveryPointForTask(Level level, Task task) {
        BlockPos deliveryPos = new BlockPos(task.getX(), task.getY(), task.getZ());

        int randomValue = level.f_46441_.m_188503_(100);

        // Magic chance first, then golden chance on top of it, otherwise a regular point
        if (randomValue < Config.MAGIC_DELIVERY_CHANCE.get()) {
            level.m_46597_(deliveryPos, ModBlocks.MAGIC_DELIVERY_POINT.get().m_49966_());
        } else if (randomValue < Config.MAGIC_DELIVERY_CHANCE.get() + Config.GOLDEN_DELIVERY_CHANCE.get()) {
            level.m_46597_(deliveryPos, ModBlocks.GOLDEN_DELIVERY_POINT.get().m_49966_());
        } else {
            level.m_46597_(deliveryPos, ModBlocks.DELIVERY_POINT.get().m_49966_());
        }
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // When f_46443_ is set the method returns SUCCESS at once, so the task handling below only
        // runs with it false.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof DeliveryBoardBlockEntity board) {
            ItemStack heldItem = player.m_21120_(hand);

            // Without a ticket in the interacting hand the player gets a red message and the
            // board's task is left untouched.
            if (!heldItem.m_150930_(ModItems.TASK_TICKET_ITEM.get())) {
                player.m_213846_(Component.m_237115_("task.require_ticket").m_130940_(ChatFormatting.RED));
                return InteractionResult.SUCCESS;
            }

            Task task = board.getCurrentTask();
            // The ticket is consumed only when a task exists; with no task the ticket stays in
            // hand and the player is told none is available.
            if (task != null) {
                heldItem.m_41774_(1);
                ItemStack taskItem = task.toItem();
                // If the inventory call returns false, the task item is dropped as an ItemEntity
                // at the player's position instead of being lost.
                if (!player.m_150109_().m_36054_(taskItem)) {
                    level.m_7967_(new ItemEntity(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), taskItem));
                }

                spawnDeliveryPointForTask(level, task);

                player.m_213846_(Component.m_237115_("task.received").m_130940_(ChatFormatting.GREEN));

                // After clearing, later tickets get the no-task message until the board entity
                // holds a new task.
                board.clearTask();
                board.m_6596_();
            } else {
                player.m_213846_(Component.m_237115_("task.no_available").m_130940_(ChatFormatting.RED));
            }
            return InteractionResult.SUCCESS;
        }

        // FAIL is reached only when the block entity at pos is missing or is not a
        // DeliveryBoardBlockEntity.
        return InteractionResult.FAIL;
    }
}
