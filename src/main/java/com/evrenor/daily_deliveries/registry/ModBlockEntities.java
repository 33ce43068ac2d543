/*
 * Registers the delivery board's block entity type under the daily_deliveries namespace and ties
 * the DeliveryBoardBlockEntity constructor to the DELIVERY_BOARD block. The supplier runs only
 * when the deferred register fires, so the block must be resolvable by then. The board entity's
 * constructor reads this same registry object.
 */
package com.evrenor.daily_deliveries.registry;

import com.evrenor.daily_deliveries.block.entity.DeliveryBoardBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "daily_deliveries");

    public static final RegistryObject<BlockEntityType<DeliveryBoardBlockEntity>> DELIVERY_BOARD_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("delivery_board",
                    () -> BlockEntityType.Builder.m_155273_(DeliveryBoardBlockEntity::new,
                            ModBlocks.DELIVERY_BOARD.get()).m_58966_(null));

}
