/*
 * Builds one creative tab through a deferred register and fills it with the mod's task items and
 * delivery blocks. The icon and the contents are lambdas, so the item and block registry objects
 * they use are resolved only when those lambdas run, not when this class loads.
 */
package com.evrenor.daily_deliveries.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "daily_deliveries");

    public static final RegistryObject<CreativeModeTab> MOD_TAB = CREATIVE_MODE_TABS.register("mod_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.DAILY_TASK_ITEM.get()))
                    .m_257941_(Component.m_237115_("creativetab.mod_tab"))
                    .m_257501_((parameters, output) -> {
                        // Entries appear in the order added: the task item, the board, the three
                        // delivery point blocks, then the ticket.
                        output.m_246326_(ModItems.DAILY_TASK_ITEM.get());
                        output.m_246326_(ModBlocks.DELIVERY_BOARD.get());
                        output.m_246326_(ModBlocks.DELIVERY_POINT.get());
                        output.m_246326_(ModBlocks.GOLDEN_DELIVERY_POINT.get());
                        output.m_246326_(ModBlocks.MAGIC_DELIVERY_POINT.get());
                        output.m_246326_(ModItems.TASK_TICKET_ITEM.get());
                    })
                    .m_257652_());

    /**
     * Must be called with the bus that fires registration. Without that call, the deferred
     * register never adds MOD_TAB.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
