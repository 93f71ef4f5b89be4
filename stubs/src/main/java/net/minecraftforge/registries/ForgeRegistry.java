// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(String name) { this.name = new ResourceLocation(name); }

    public void register(String key, V value) { register(new ResourceLocation(key), value); }

    /**
     * No null check and no check for the same value under two keys, both of which Forge's registry
     * rejects.
     */
    public void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        byKey.put(key, value);
        keys.put(value, key);
    }

    public V getValue(ResourceLocation key) { return byKey.get(key); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public Collection<ResourceLocation> getKeys() { return byKey.keySet(); }
}
