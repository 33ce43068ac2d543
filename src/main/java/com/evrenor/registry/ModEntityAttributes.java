package com.evrenor.registry;

import com.evrenor.entity.TaskTraderEntity;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@EventBusSubscriber (modid = "daily_deliveries", bus = EventBusSubscriber.Bus.MOD)

public class ModEntityAttributes {
    // Living entity types need an attribute set supplied here; this event fires on the mod bus,
    // hence Bus.MOD above.
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Register the attributes for the TaskTraderEntity
        event.put(ModEntities.TASK_TRADER.get(), TaskTraderEntity.createAttributes().build());
    }
}
