/*
 * Declares the mod's four blocks in a deferred block register. Through one helper, it also adds a
 * block item of the same name for each block to the item register. Entries stay suppliers until
 * Forge fires its registry event, so register must receive the mod bus for any of them to exist.
 */
package com.evrenor.daily_deliveries.registry;

import com.evrenor.daily_deliveries.block.DeliveryBoardBlock;
import com.evrenor.daily_deliveries.block.DeliveryPointBlock;
import com.evrenor.daily_deliveries.block.GoldenDeliveryPointBlock;
import com.evrenor.daily_deliveries.block.MagicDeliveryPointBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Blocks registered under the "daily_deliveries" namespace, each with a block item of the same
 * name in ModItems.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "daily_deliveries");

    public static final RegistryObject<Block> DELIVERY_BOARD = registerBlock("delivery_board", DeliveryBoardBlock::new);

    /**
     * Unlike the other three blocks, this one is built here from an explicit properties chain
     * rather than through the block's own constructor reference.
     */
    public static final RegistryObject<Block> DELIVERY_POINT = registerBlock("delivery_point",
            () -> new DeliveryPointBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60978_(3.0F).m_60999_()));

    public static final RegistryObject<Block> GOLDEN_DELIVERY_POINT = registerBlock("golden_delivery_point", GoldenDeliveryPointBlock::new);

    public static final RegistryObject<Block> MAGIC_DELIVERY_POINT = registerBlock("magic_delivery_point", MagicDeliveryPointBlock::new);

    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        // Block and item share one name, so each block's item id equals its block id, as
        // ModLoadingTest checks.
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        // The item supplier calls registered.get() lazily, so it needs the block to be registered
        // first; Forge registers blocks before items, which keeps that order.
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    /**
     * Must be given the mod event bus; until that happens the blocks are not registered.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
