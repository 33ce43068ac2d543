/*
 * A DeliveryPointBlock with its own properties; the parent's instanceof check on it doubles every
 * reward stack.
 */
package com.evrenor.daily_deliveries.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GoldenDeliveryPointBlock extends DeliveryPointBlock {
    public GoldenDeliveryPointBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60978_(4.0F).m_60999_());
    }
}
