/*
 * A DeliveryPointBlock that, when the parent completes a delivery on it, gives the player one
 * random effect from a fixed list of six, with a random duration and amplifier, and plays a sound.
 */
package com.evrenor.daily_deliveries.block;

import java.util.List;
import java.util.Random;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MagicDeliveryPointBlock extends DeliveryPointBlock {

    private static final List<MobEffect> POSITIVE_EFFECTS = List.of(
            MobEffects.f_19605_,
            MobEffects.f_19621_,
            MobEffects.f_19598_,
            MobEffects.f_19617_,
            MobEffects.f_19616_,
            MobEffects.f_19618_
    );

    /**
     * One Random shared by all magic points, separate from the level's own random source.
     */
    private static final Random RANDOM = new Random();

    public MagicDeliveryPointBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60978_(3.0F).m_60999_());
    }

    public void grantEffect(Level level, Player player) {
        // Does nothing when f_46443_ is set or when the player is not a ServerPlayer.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // Each of the six effects is equally likely.
            MobEffect randomEffect = POSITIVE_EFFECTS.get(RANDOM.nextInt(POSITIVE_EFFECTS.size()));
            // 30 to 60 seconds, in ticks
            int duration = 20 * (30 + RANDOM.nextInt(31));
            // The amplifier is 0 or 1.
            int amplifier = RANDOM.nextInt(2);

            serverPlayer.m_7292_(new MobEffectInstance(randomEffect, duration, amplifier));
            level.m_5594_(null, serverPlayer.m_20183_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
