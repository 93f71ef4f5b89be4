// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }

    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }

    /**
     * An out-of-range index throws here and below; the game returns an empty value.
     */
    public String m_128778_(int index) { return get(index) instanceof StringTag s ? s.value() : ""; }

    public CompoundTag getCompound(int index) { return get(index) instanceof CompoundTag c ? c : new CompoundTag(); }
}
