/*
 * Wires the mod into Forge as it is constructed. Each deferred register is handed the mod event
 * bus, a listener loads the task list at common setup, and the common config spec is registered. A
 * nested subscriber that runs only on the client binds the task trader entity type to its
 * renderer. The registers have to reach the bus here, before Forge fires its registry events, or
 * their entries never appear.
 */
package com.evrenor.daily_deliveries;

import com.evrenor.daily_deliveries.entity.TaskTraderRenderer;
import com.evrenor.daily_deliveries.registry.ModBlockEntities;
import com.evrenor.daily_deliveries.registry.ModBlocks;
import com.evrenor.daily_deliveries.registry.ModCreativeModeTabs;
import com.evrenor.daily_deliveries.registry.ModEntities;
import com.evrenor.daily_deliveries.registry.ModItems;
import com.evrenor.daily_deliveries.tasks.TaskJsonManager;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's main class: registers its blocks, items, block entity, entity and creative tab on the
 * mod bus, its common config, and loads the task list at common setup.
 */
@Mod("daily_deliveries")
public class DailyDeliveries {

    public DailyDeliveries() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Touching ModBlocks first runs its static initialiser, which also adds each block's item
        // to ModItems.ITEMS.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);

        // Common setup comes after registration, so the task loader can resolve item ids against
        // the filled registries.
        modEventBus.addListener(this::commonSetup);

        // The chance values in Config are read from this COMMON config.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        TaskJsonManager.loadTasks();
    }

    @Mod.EventBusSubscriber(modid = "daily_deliveries", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // This subscriber is limited to Dist.CLIENT, so the renderer class is not used on a
            // dedicated server.
            event.registerEntityRenderer(ModEntities.TASK_TRADER.get(), TaskTraderRenderer::new);
        }
    }
}
