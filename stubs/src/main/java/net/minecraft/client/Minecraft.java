// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable public LocalPlayer f_91074_;
    @Nullable public ClientLevel f_91073_;
    @Nullable public Screen f_91080_;
    public final Font f_91062_ = new Font();
    private final Window window = new Window(427, 240);
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    public void setScreen(@Nullable Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.m_85445_(), window.m_85446_());
    }

    /** The client side of opening a menu: its own menu from the extra data, and the screen registered for the type. */
    public AbstractContainerMenu openMenuScreen(MenuType<?> type, int containerId, Component title, @Nullable FriendlyByteBuf extraData) {
        AbstractContainerMenu menu = type.create(containerId, f_91074_.m_150109_(), extraData);
        f_91074_.f_36096_ = menu;
        setScreen(MenuScreens.create(type, menu, f_91074_.m_150109_(), title));
        return menu;
    }
}
