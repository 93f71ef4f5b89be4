// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    UNIVERSAL, GUI, IN_GAME;

    public boolean isActive() {
        boolean screenOpen = Minecraft.m_91087_().f_91080_ != null;
        return this == UNIVERSAL || (this == GUI) == screenOpen;
    }
}
