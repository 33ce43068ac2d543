// Stand-in for Minecraft 1.20.1 (not the game's code): the level on the server.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        report(String.format("[particles] %d %s at %.1f %.1f %.1f", count, particle.id(), x, y, z));
        return count;
    }
}
