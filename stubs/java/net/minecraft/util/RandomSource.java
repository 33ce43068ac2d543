// Stand-in for Minecraft 1.20.1 (not the game's code): the game's random numbers.
package net.minecraft.util;

import java.util.Random;

@FunctionalInterface
public interface RandomSource {
    int m_188503_(int bound);

    static RandomSource create() {
        return new Random()::nextInt;
    }
}
