/*
 * Delivery point that also grants one random positive effect when a task is completed on it; the
 * base block calls grantEffect just before giving rewards.
 */
package com.evrenor.block;

import java.util.List;
import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;

public class MagicDeliveryPointBlock extends DeliveryPointBlock {
    /**
     * Each of the six effects has the same chance, because it is picked by index from a random
     * number below the list size.
     */
    private static final List<Holder<MobEffect>> POSITIVE_EFFECTS = List.of(
            MobEffects.REGENERATION,
            MobEffects.LUCK,
            MobEffects.DIG_SPEED,
            MobEffects.ABSORPTION,
            MobEffects.HEALTH_BOOST,
            MobEffects.SATURATION
    );
    private static final Random RANDOM = new Random();

    public MagicDeliveryPointBlock() {
        super(Properties.of().sound(SoundType.METAL).strength(3.0f).requiresCorrectToolForDrops());
    }

    public void grantEffect(Level level, Player player) {
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            Holder<MobEffect> randomEffect = POSITIVE_EFFECTS.get(RANDOM.nextInt(POSITIVE_EFFECTS.size()));
            // nextInt(31) yields 0 to 30, so the duration runs from 600 to 1200 ticks at 20 ticks
            // per second.
            int duration = 20 * (30 + RANDOM.nextInt(31)); // 30-60 секунд
            // The amplifier is 0 or 1, where 0 is the effect's first level.
            int amplifier = RANDOM.nextInt(2); // I-II уровень

            serverPlayer.addEffect(new MobEffectInstance(randomEffect, duration, amplifier));
            level.playSound(null, serverPlayer.blockPosition(),
                    SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }
}
