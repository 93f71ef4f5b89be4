/*
 * Declares the two alchemy key mappings, defaulting to G for drawing a circle and V for the glove.
 * Both are active only in game and grouped under one category translation key.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class ModKeyBinds {

    /**
     * Translation key shared by both mappings so they appear together in the controls list.
     */
    public static final String KEY_CATEGORY_ALCHEMY = "key.categories.examplemod.alchemy";

    public static final KeyMapping DRAW_CIRCLE_KEY = new KeyMapping(
            "key.examplemod.draw_circle",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            KEY_CATEGORY_ALCHEMY
    );

    public static final KeyMapping ALCHEMY_GLOVE_KEY = new KeyMapping(
            "key.examplemod.alchemy_glove",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            KEY_CATEGORY_ALCHEMY
    );
}
