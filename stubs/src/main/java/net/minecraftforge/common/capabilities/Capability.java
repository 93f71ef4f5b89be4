// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    Capability(String name) {
    }
}
