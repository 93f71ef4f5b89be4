// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER, PLAY_TO_CLIENT }
