// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.client.renderer;

/** Where vertices go; the stand-in draws nothing, so it holds nothing. */
public interface MultiBufferSource {
}
