/*
 * Declares the mod's items in a deferred register under the daily_deliveries namespace. The
 * entries only exist after register hands that register to the mod event bus.
 */
package com.evrenor.daily_deliveries.registry;

import com.evrenor.daily_deliveries.item.DailyTaskItem;
import com.evrenor.daily_deliveries.item.TaskTicketItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "daily_deliveries");

    /**
     * The registry id "daily_task" becomes daily_deliveries:daily_task, and the supplier runs only
     * when the registry fires, so get() before then fails.
     */
    public static final RegistryObject<Item> DAILY_TASK_ITEM = ITEMS.register("daily_task",
            () -> new DailyTaskItem(new Item.Properties()));

    public static final RegistryObject<Item> TASK_TICKET_ITEM = ITEMS.register("task_ticket",
            () -> new TaskTicketItem(new Item.Properties()));

    /**
     * Must be called with the mod event bus during mod construction, before item registration
     * happens.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
