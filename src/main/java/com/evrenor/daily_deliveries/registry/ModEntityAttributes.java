/*
 * Registers the task trader's attribute set with the mod event bus, so the entity type has
 * attributes when it spawns; the attributes come from TaskTraderEntity.createAttributes passed
 * through m_22265_.
 */
package com.evrenor.daily_deliveries.registry;

import com.evrenor.daily_deliveries.entity.TaskTraderEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber (modid = "daily_deliveries", bus = Mod.EventBusSubscriber.Bus.MOD)

public class ModEntityAttributes {
    // Forge finds this method through the class annotation and calls it once, during attribute
    // creation.
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Register the attributes for the TaskTraderEntity
        event.put(ModEntities.TASK_TRADER.get(), TaskTraderEntity.createAttributes().m_22265_());
    }
}
