/*
 * Registers the task trader entity type as a creature, with its hitbox size. ModEvents reads
 * TASK_TRADER when spawning traders, which works only after registration.
 */
package com.evrenor.registry;

import com.evrenor.entity.TaskTraderEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
        /**
         * Ids go into the daily_deliveries namespace, so the type becomes
         * daily_deliveries:task_trader.
         */
        public static final DeferredRegister<EntityType<?>> ENTITIES =
                DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "daily_deliveries");

    // Register the Task Trader entity
    public static final Supplier<EntityType<TaskTraderEntity>> TASK_TRADER = ENTITIES.register("task_trader",
            () -> EntityType.Builder.of(TaskTraderEntity::new, MobCategory.CREATURE)
                    .sized(0.6f, 1.95f)  // Entity size
                    .build("task_trader"));

    // Register entities with the event bus
    public static void register(IEventBus eventBus) {
            // Without this call the supplier never resolves, and spawning a trader would fail.
            ENTITIES.register(eventBus);
    }
}
