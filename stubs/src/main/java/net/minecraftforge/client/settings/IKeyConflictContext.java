// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
}
