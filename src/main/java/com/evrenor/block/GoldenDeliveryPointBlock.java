/*
 * Delivery point with a metal sound and hardness 4 that needs the right tool; the base class
 * doubles every reward given here.
 */
package com.evrenor.block;

import net.minecraft.world.level.block.SoundType;

public class GoldenDeliveryPointBlock extends DeliveryPointBlock {
    public GoldenDeliveryPointBlock() {
        super(Properties.of().sound(SoundType.METAL).strength(4.0f).requiresCorrectToolForDrops());
    }

}
