/*
 * Holds at most one delivery task for a board block and carries it through saving and loading as a
 * nested compound under the key Task. setCurrentTask places a task, getCurrentTask reads it and
 * clearTask removes it. The save hook writes the key only when a task is present.
 */
package com.evrenor.daily_deliveries.block.entity;

import com.evrenor.daily_deliveries.registry.ModBlockEntities;
import com.evrenor.daily_deliveries.tasks.Task;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DeliveryBoardBlockEntity extends BlockEntity {
    private Task currentTask;

    public DeliveryBoardBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DELIVERY_BOARD_BLOCK_ENTITY.get(), pos, state);
    }

    public Task getCurrentTask() {
        return currentTask;
    }

    public void setCurrentTask(Task task) {
        this.currentTask = task;
        m_6596_(); // Уведомляем Forge, что данные изменились
    }

    public void clearTask() {
        this.currentTask = null; // Очищаем текущее задание
    }



    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (currentTask != null) {
            tag.m_128365_("Task", currentTask.toNbt());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The field changes only when the key exists, so loading a tag without a Task entry keeps
        // whatever task is already held.
        if (tag.m_128441_("Task")) {
            currentTask = Task.fromNbt(tag.m_128469_("Task"));
        }
    }
}
