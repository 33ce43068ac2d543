/*
 * Creates the mod's single creative tab in a deferred register, with a delivery point block as its
 * icon and five entries in a fixed order. Nothing appears until register runs on the mod event
 * bus.
 */
package com.evrenor.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "daily_deliveries");

    /**
     * The builder runs inside the supplier, so it can refer to items and blocks that are
     * registered by then.
     */
    public static final Supplier<CreativeModeTab> MOD_TAB = CREATIVE_MODE_TABS.register("mod_tab",
        () -> CreativeModeTab.builder()
                .icon(() -> new ItemStack(ModBlocks.DELIVERY_POINT.get()))
                .title(Component.translatable("creativetab.mod_tab"))
                .displayItems((itemDisplayParameters, output) -> {
                    // The order of these accept calls is the order the entries appear in the tab.
                    output.accept(ModItems.DAILY_TASK_ITEM);
                    output.accept(ModBlocks.DELIVERY_POINT);
                    output.accept(ModBlocks.GOLDEN_DELIVERY_POINT);
                    output.accept(ModBlocks.MAGIC_DELIVERY_POINT);
                    output.accept(ModItems.TASK_TICKET_ITEM);
                }).build());

    /**
     * Call this during mod construction on the mod event bus, like the other deferred registers.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
