// Stand-in for Minecraft 1.20.1 (not the game's code): an effect with its duration in ticks and amplifier.
package net.minecraft.world.effect;

import net.minecraft.locale.Language;

public record MobEffectInstance(MobEffect getEffect, int getDuration, int getAmplifier) {
    @Override
    public String toString() {
        return Language.translate(getEffect.getDescriptionId()) + " " + "I".repeat(getAmplifier + 1).replace("IIII", "IV")
                + " for " + getDuration / 20 + "s";
    }
}
