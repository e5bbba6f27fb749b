/*
 * Checks what starting the client with no config file leaves behind: a default config written to
 * disk, the mod's key binding first in the registered list, and an inactive label drawn once a
 * player joins.
 */
package com.zenreno.jumpreset.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startWritesDefaultConfigAndRegistersHudAndKey() throws Exception {
        // Deleting first makes start take the no-file path, so the file read next must be the one
        // start wrote.
        Files.deleteIfExists(Path.of("config", "jumpreset.json"));
        class_310 client = class_310.start();
        assertEquals(JsonParser.parseString("{posX:10,posY:10,anchor:TOP_LEFT}"), JsonParser.parseString(Files.readString(Path.of("config", "jumpreset.json"))));
        class_304 key = KeyBindingHelper.KEY_BINDINGS.get(0);
        assertEquals(List.of("key.jumpreset.open_config", 80, "jumpreset:general"), List.of(key.translationKey, key.code, key.category.id().toString()));
        client.join(1);
        assertEquals("text \"Jump Reset\" 18,15 #59AAAAAA", client.frame().drawn.get(6));
    }
}
