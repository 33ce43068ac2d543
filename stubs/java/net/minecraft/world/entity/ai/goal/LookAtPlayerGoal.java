// Stand-in for Minecraft 1.20.1 (not the game's code): an AI goal that only holds what it is given.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public final Class<? extends LivingEntity> lookAtType;
    public final float lookDistance;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        super(mob);
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
    }
}
