/*
 * Sets up the client at startup: it loads the stored configuration, registers the HUD, and
 * registers a key binding whose default key is GLFW_KEY_P. A listener runs at the end of every
 * client tick and opens a new JumpResetConfigScreen each time openConfigKey.method_1436() returns
 * true.
 */
package com.zenreno.jumpreset.client;

import com.zenreno.jumpreset.client.gui.JumpResetConfigScreen;
import com.zenreno.jumpreset.client.hud.JumpResetHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

/**
 * Client entry point for Jump Reset Indicator.
 * Registers HUD renderer and keybind for config GUI.
 */
@Environment(EnvType.CLIENT)
public class JumpResetClient implements ClientModInitializer {

    /**
     * This is assigned before the tick listener is registered, so the listener never reads it as
     * null.
     */
    private static class_304 openConfigKey;

    @Override
    public void onInitializeClient() {
        JumpResetConfig.load();
        JumpResetHud.register();

        openConfigKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.jumpreset.open_config",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_P,
                        class_304.class_11900.method_74698(class_2960.method_60655("jumpreset", "general"))
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop repeats while method_1436 keeps returning true and builds a fresh screen on
            // each pass. The null parent is what the screen later passes back to method_1507 when
            // it closes.
            while (openConfigKey.method_1436()) {
                client.method_1507(new JumpResetConfigScreen(null));
            }
        });
    }
}
