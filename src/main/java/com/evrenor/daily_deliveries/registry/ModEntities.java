/*
 * Declares the mod's entity types in a Forge DeferredRegister under the daily_deliveries
 * namespace. TASK_TRADER creates instances through TaskTraderEntity's constructor in the CREATURE
 * category with a 0.6 by 1.95 size. The registrations only take effect once register hands the
 * DeferredRegister to an event bus.
 */
package com.evrenor.daily_deliveries.registry;

import com.evrenor.daily_deliveries.entity.TaskTraderEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "daily_deliveries");

    public static final RegistryObject<EntityType<TaskTraderEntity>> TASK_TRADER =
            ENTITIES.register("task_trader", () -> EntityType.Builder.m_20704_(TaskTraderEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.95f) // width, height
                    .m_20712_("task_trader"));

    /**
     * Call this with the mod's event bus during setup, before anything reads TASK_TRADER.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
