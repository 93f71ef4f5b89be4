// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    /** Particles sent since the host last looked, counted by type. */
    public final Map<String, Integer> particles = new LinkedHashMap<>();

    public ServerLevel(MinecraftServer server) {
        super(false, null);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(particle.name(), count, Integer::sum);
        return count;
    }
}
