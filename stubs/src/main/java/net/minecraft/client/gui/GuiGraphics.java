// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

/** Records what is drawn, in screen coordinates, instead of drawing it. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private int offsetX, offsetY;

    public void translate(int x, int y) {
        offsetX += x;
        offsetY += y;
    }

    /**
     * Color and shadow are ignored here; the game draws the text in that color, with a shadow when
     * asked.
     */
    public int m_280056_(Font font, @Nullable String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        drawn.add("text '" + text + "' at " + (offsetX + x) + "," + (offsetY + y));
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /**
     * A missing file is recorded as an error here; the game draws its missing-texture pattern
     * instead.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.m_135815_();
        if (Thread.currentThread().getContextClassLoader().getResource(path) == null) {
            drawn.add("error: missing texture " + texture);
        } else {
            drawn.add("texture " + texture + " at " + (offsetX + x) + "," + (offsetY + y) + " " + width + "x" + height);
        }
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) drawn.add("item " + stack + " at " + (offsetX + x) + "," + (offsetY + y));
    }

    public void fillGradient(int x1, int y1, int x2, int y2) { drawn.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2); }

    public void renderTooltip(Font font, Component text, int x, int y) { drawn.add("tooltip '" + text.getString() + "' at " + x + "," + y); }
}
