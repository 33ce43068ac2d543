// Stand-in for Minecraft 1.20.1 (not the game's code): the particle types the mod uses.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123759_ = new ParticleOptions("minecraft:poof");
}
