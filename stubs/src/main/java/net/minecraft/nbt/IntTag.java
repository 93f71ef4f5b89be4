// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public byte getId() { return 3; }
    public Tag copy() { return this; }
    @Override public String toString() { return Integer.toString(value); }
}
