// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
