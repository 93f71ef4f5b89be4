// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("minecraft:slowness");
    public static final MobEffect f_19605_ = new MobEffect("minecraft:regeneration");
    public static final MobEffect f_19606_ = new MobEffect("minecraft:resistance");
}
