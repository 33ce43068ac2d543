package com.evrenor.daily_deliveries;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common config: the chances, in percent, that a delivery board places a magic or a golden
 * delivery point instead of a plain one.
 */
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue MAGIC_DELIVERY_CHANCE = BUILDER
            .comment("Chance in percent that a task's delivery point is a magic one")
            .defineInRange("magicDeliveryChance", 10, 0, 100);

    public static final ForgeConfigSpec.IntValue GOLDEN_DELIVERY_CHANCE = BUILDER
            .comment("Chance in percent that a task's delivery point is a golden one")
            .defineInRange("goldenDeliveryChance", 30, 0, 100);

    static final ForgeConfigSpec SPEC = BUILDER.build();
}
