// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.fml.event;

/** Marks the events that are fired on a mod's own bus; the common Forge bus refuses listeners for them. */
public interface IModBusEvent {
}
