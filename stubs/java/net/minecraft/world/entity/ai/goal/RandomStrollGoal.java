// Stand-in for Minecraft 1.20.1 (not the game's code): an AI goal that only holds what it is given.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    public final double speedModifier;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob);
        this.speedModifier = speedModifier;
    }
}
