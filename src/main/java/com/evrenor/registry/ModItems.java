package com.evrenor.registry;

import com.evrenor.item.DailyTaskItem;
import com.evrenor.item.TaskTicketItem;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("daily_deliveries");

    /**
     * Typed as Item, so callers needing DailyTaskItem methods must cast.
     */
    public static final DeferredItem<Item> DAILY_TASK_ITEM = ITEMS.register("daily_task",
            () -> new DailyTaskItem(new Item.Properties()));

    public static final DeferredItem<Item> TASK_TICKET_ITEM = ITEMS.register("task_ticket",
            () -> new TaskTicketItem(new Item.Properties()));

    /**
     * Items are created only when the mod bus fires registration; calling get() before that fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
