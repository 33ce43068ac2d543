// Stand-in for Minecraft 1.20.1 (not the game's code): an AI goal; no AI runs here, so a goal only holds what it is given.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public abstract class Goal {
    public final Mob mob;

    protected Goal(Mob mob) {
        this.mob = mob;
    }
}
