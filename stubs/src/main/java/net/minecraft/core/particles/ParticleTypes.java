// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.core.particles;

/**
 * Each type is a record equal by name; the game's types are registry objects compared by identity.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("minecraft:flame");
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("minecraft:soul_fire_flame");
    public static final SimpleParticleType f_123746_ = new SimpleParticleType("minecraft:soul");
    public static final SimpleParticleType f_123756_ = new SimpleParticleType("minecraft:lava");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("minecraft:portal");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("minecraft:smoke");
    public static final SimpleParticleType f_123769_ = new SimpleParticleType("minecraft:splash");
    public static final SimpleParticleType f_123795_ = new SimpleParticleType("minecraft:bubble");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("minecraft:cloud");
}
