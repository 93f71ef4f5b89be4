// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {
    void register(String key, V value);

    void register(ResourceLocation key, V value);

    @Nullable V getValue(ResourceLocation key);

    @Nullable ResourceLocation getKey(V value);

    Collection<ResourceLocation> getKeys();
}
