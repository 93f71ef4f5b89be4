// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256968_ = ResourceKey.create("minecraft:ingredients");
    public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.create("minecraft:tools_and_utilities");

    public static List<ResourceKey<CreativeModeTab>> allTabs() { return List.of(f_256968_, f_256869_); }
}
