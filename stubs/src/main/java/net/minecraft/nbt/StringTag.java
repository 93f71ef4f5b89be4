// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); }
    public byte getId() { return 8; }
    public Tag copy() { return this; }
    @Override public String toString() { return '"' + value + '"'; }
}
