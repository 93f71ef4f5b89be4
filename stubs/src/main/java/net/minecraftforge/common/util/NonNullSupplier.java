// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
