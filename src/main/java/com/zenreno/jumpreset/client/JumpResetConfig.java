/*
 * Keeps one shared settings object holding the HUD offset and anchor name, stored as
 * pretty-printed JSON in jumpreset.json under the loader's config directory. get() loads it lazily
 * on first use, load() always rereads the file and replaces the shared instance, and save() writes
 * the current fields back. Gson skips static fields by default, so only posX, posY and anchor
 * reach the file.
 */
package com.zenreno.jumpreset.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Persistent configuration for Jump Reset Indicator.
 * Stored as JSON in .minecraft/config/jumpreset.json.
 */
@Environment(EnvType.CLIENT)
public class JumpResetConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir().resolve("jumpreset.json");

    // HUD position — relative to screen anchor
    public int posX = 10;
    public int posY = 10;
    public String anchor = "TOP_LEFT"; // TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT

    private static JumpResetConfig instance;

    public static JumpResetConfig get() {
        if (instance == null) instance = load();
        return instance;
    }

    /**
     * Every failure path falls through to fresh defaults, which are written at once and overwrite
     * a broken file. These paths are a missing file, a read error, malformed JSON, or Gson
     * returning null as it does for empty input. Keys absent from the JSON keep their field
     * defaults, because Gson builds the object through the no-argument constructor.
     */
    public static JumpResetConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                JumpResetConfig cfg = GSON.fromJson(json, JumpResetConfig.class);
                if (cfg != null) { instance = cfg; return cfg; }
            } catch (IOException | JsonParseException e) {
                System.err.println("[JumpReset] Failed to load config: " + e.getMessage());
            }
        }
        instance = new JumpResetConfig();
        instance.save();
        return instance;
    }

    /**
     * I/O errors are only logged, so callers cannot tell whether the write succeeded.
     */
    public void save() {
        try {
            Files.writeString(CONFIG_PATH, GSON.toJson(this));
        } catch (IOException e) {
            System.err.println("[JumpReset] Failed to save config: " + e.getMessage());
        }
    }
}
