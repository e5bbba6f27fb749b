/*
 * Checks that start reads a config already on disk, and that a file cut off mid-object loads the
 * default posX.
 */
package com.zenreno.jumpreset.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

class ExistingConfigTest {

    @Test
    void startReadsExistingConfig() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "jumpreset.json"), "{\"posX\":30,\"posY\":20,\"anchor\":\"BOTTOM_RIGHT\"}");
        class_310 client = class_310.start();
        client.join(1);
        // BOTTOM_RIGHT puts the box's far corner 30 and 20 in from the 427 x 240 edges: 397 = 427
        // − 30 and 220 = 240 − 20.
        assertEquals("fill 321,196 397,220 #3F000000", client.frame().drawn.get(0));
        Files.writeString(Path.of("config", "jumpreset.json"), "{\"posX\": 40,");
        assertEquals(10, JumpResetConfig.load().posX);
    }
}
