// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11860_ = new SoundEvent("minecraft:block.end_portal.spawn");
}
