// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }
    public void putString(String key, String value) { tags.put(key, new StringTag(value)); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /**
     * There is no special case for 99, which in the game matches any numeric type.
     */
    public boolean m_128425_(String key, int type) { return tags.containsKey(key) && tags.get(key).getId() == type; }
    /**
     * Only an IntTag is read here; the game's getInt reads any numeric tag, such as a byte or
     * long.
     */
    public int m_128451_(String key) { return tags.get(key) instanceof IntTag i ? i.value() : 0; }
    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public Tag get(String key) { return tags.get(key); }

    public ListTag m_128437_(String key, int elementType) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType)) {
            return list;
        }
        return new ListTag();
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    @Override public String toString() {
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
