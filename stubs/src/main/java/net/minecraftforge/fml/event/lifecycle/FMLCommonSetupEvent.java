// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
