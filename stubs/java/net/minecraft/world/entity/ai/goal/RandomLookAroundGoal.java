// Stand-in for Minecraft 1.20.1 (not the game's code): an AI goal that only holds what it is given.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {
        super(mob);
    }
}
