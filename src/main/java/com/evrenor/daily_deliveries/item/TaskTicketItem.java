package com.evrenor.daily_deliveries.item;

import net.minecraft.world.item.Item;

/**
 * The ticket a delivery board or a task trader takes for one task.
 */
public class TaskTicketItem extends Item {
    public TaskTicketItem(Properties properties) {
        super(properties);
    }
}
