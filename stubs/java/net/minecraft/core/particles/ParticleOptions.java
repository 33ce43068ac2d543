// Stand-in for Minecraft 1.20.1 (not the game's code): a particle type.
package net.minecraft.core.particles;

public record ParticleOptions(String id) {
}
