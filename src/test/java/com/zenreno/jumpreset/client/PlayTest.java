/*
 * Plays the mod against the client, tick by tick, and checks four things: hits and jumps produce
 * the right grade label, the HUD box sits at its anchored corner and fades, and the config screen
 * opened with P saves, cycles the anchor, keeps old values on bad input and cancels. All tests
 * share one started client and the config singleton. Before each test, setup rewrites the config
 * to TOP_LEFT at 10,10, joins a fresh player with id 1, and ticks until the previous grade has run
 * out. Assertions read the recorded draw calls of one frame, taking index 0 as the box and index 6
 * as the label.
 */
package com.zenreno.jumpreset.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.zenreno.jumpreset.client.gui.JumpResetConfigScreen;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_10185;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PlayTest {

    private static final Path FILE = Path.of("config", "jumpreset.json");
    /**
     * Started once for the whole class, because start runs every client entrypoint again and the
     * listener and key binding lists it fills are static.
     */
    private static class_310 client;
    private class_746 player;

    @BeforeAll
    static void start() throws Exception {
        client = class_310.start();
    }

    @BeforeEach
    void join() {
        // The live config is reset and saved, so the file and the singleton agree and no anchor or
        // position edit leaks in from an earlier test; cancelClosesAndChangesNothing compares
        // against this saved file.
        JumpResetConfig cfg = JumpResetConfig.get();
        cfg.posX = 10;
        cfg.posY = 10;
        cfg.anchor = "TOP_LEFT";
        cfg.save();
        player = client.join(1);
        // 70 is past the 62 ticks after a hit at which hudDrawsGradeFadesAndTurnsInactive sees the
        // label go back to inactive.
        for (int i = 0; i < 70; i++) client.tick(); // the last test's grade and marks run out
    }

    /** A velocity packet, the hurt time idle ticks later, and a jump pressed jumpAt ticks from the hit. */
    private void hit(int entityId, double speed, int idle, int jumpAt) {
        client.networkHandler.method_11132(new class_2743(entityId, new class_243(speed, 0.4, 0)));
        // t runs one tick at a time from min(0, jumpAt) − idle to max(0, jumpAt). For example,
        // jumpAt −1 with idle 0 gives t = −1, 0, so jump comes a tick before hurt time; jumpAt 3
        // gives t = 0..3.
        for (int t = Math.min(0, jumpAt) - idle; t <= Math.max(0, jumpAt); t++) {
            // Hurt time is set idle ticks after the packet, and the player counts it down on each
            // later tick.
            if (t == 0) player.field_6235 = 10;
            // Jump is held only on the tick where t equals jumpAt and released on every other
            // tick, so each call presses jump once.
            player.field_3913.field_54155 = new class_10185(t == jumpAt);
            client.tick();
        }
    }

    private String label() {
        return client.frame().drawn.get(6);
    }

    private void press(String button) {
        ((class_4185) client.screen.widget(button)).press();
    }

    private JumpResetConfigScreen openConfig() {
        // pressKey only raises the binding's press count; the screen appears after the following
        // tick, which the assertion checks.
        client.pressKey(80);
        client.tick();
        return assertInstanceOf(JumpResetConfigScreen.class, client.screen);
    }

    /**
     * With own id 1, speed 0.5 and hurt time 3 ticks after the packet, the grade is Perfect.
     * Another id (2), a speed of exactly 0.08, or a 4-tick gap each leave the inactive Jump Reset
     * label.
     */
    @ParameterizedTest
    @CsvSource({"1, 0.5, 3, Perfect", "2, 0.5, 0, Jump Reset", "1, 0.08, 0, Jump Reset", "1, 0.5, 4, Jump Reset"})
    void knockbackCountsOnlyOwnRecentPushOver008(int entityId, double speed, int idle, String label) {
        hit(entityId, speed, idle, 0);
        // Quoting the expected label keeps it from matching inside a longer one, and on failure
        // the message shows the drawn text.
        assertTrue(label().contains('"' + label + '"'), label());
    }

    /**
     * Jumping at −1 (a tick before hurt time) or at 1 grades Perfect, 2–3 Good and 4–5 Close; −2
     * and 6 fall outside and leave Jump Reset.
     */
    @ParameterizedTest
    @CsvSource({"-2, Jump Reset", "-1, Perfect", "1, Perfect", "2, Good", "3, Good", "4, Close", "5, Close", "6, Jump Reset"})
    void jumpGradesFromOneTickBeforeToFiveAfter(int jumpAt, String label) {
        hit(1, 0.5, 0, jumpAt);
        assertTrue(label().contains('"' + label + '"'), label());
    }

    @Test
    void hudDrawsGradeFadesAndTurnsInactive() {
        hit(1, 0.5, 0, 0);
        // For Perfect the box is 58 wide (10 to 68), with 42 of that the text at 6 pixels a
        // character, and 24 tall (10 to 34); the text starts 8 right and 5 down from the box
        // corner.
        assertEquals("fill 10,10 68,34 #B4000000", client.frame().drawn.get(0));
        assertEquals("text \"Perfect\" 18,15 #FF66BB6A", label());
        for (int i = 0; i < 33; i++) client.tick();
        // 33 ticks on, alpha is 0x77. 27 more bring it to 0x59, the alpha the grey inactive label
        // also uses, and the next tick switches the label to Jump Reset.
        assertEquals("text \"Perfect\" 18,15 #7766BB6A", label());
        for (int i = 0; i < 27; i++) client.tick();
        assertEquals("text \"Perfect\" 18,15 #5966BB6A", label());
        client.tick();
        assertEquals("text \"Jump Reset\" 18,15 #59AAAAAA", label());
        // A hidden HUD and an absent player both give an empty frame, with not even the box drawn.
        client.field_1690.field_1842 = true;
        assertTrue(client.frame().drawn.isEmpty());
        client.field_1690.field_1842 = false;
        client.field_1724 = null;
        assertTrue(client.frame().drawn.isEmpty());
    }

    /**
     * With posX 5 and posY 7 and the 76 x 24 Jump Reset box, right anchors give x = 427 − 5 − 76 =
     * 346 and bottom anchors give y = 240 − 7 − 24 = 209.
     */
    @ParameterizedTest
    @CsvSource({"TOP_LEFT, 5,7", "TOP_RIGHT, 346,7", "BOTTOM_LEFT, 5,209", "BOTTOM_RIGHT, 346,209"})
    void boxStandsAtItsAnchorsCorner(String anchor, int x, int y) {
        // The live config is edited without saving, and the next frame already uses it.
        JumpResetConfig.get().anchor = anchor;
        JumpResetConfig.get().posX = 5;
        JumpResetConfig.get().posY = 7;
        assertTrue(client.frame().drawn.get(0).startsWith("fill " + x + "," + y + " "));
    }

    @Test
    void pressingPOpensConfigScreen() {
        openConfig();
    }

    @Test
    void configScreenSavesAndHudMovesWhileGameRunsOn() throws Exception {
        JumpResetConfigScreen screen = openConfig();
        assertEquals("10", ((class_342) screen.widget("Y")).method_1882());
        class_342 x = (class_342) screen.widget("X");
        assertEquals("10", x.method_1882());
        x.method_1852("40");
        // The anchor button is found by its label, which reads top left before the press; one
        // press moves it on to TOP_RIGHT, as the saved JSON shows.
        press("top left");
        hit(1, 0.5, 0, 0);
        press("save");
        assertNull(client.screen);
        // Comparing parsed JSON makes key order and spacing in the file irrelevant.
        assertEquals(JsonParser.parseString("{posX:40,posY:10,anchor:TOP_RIGHT}"), JsonParser.parseString(Files.readString(FILE)));
        // A Perfect box means the hit was graded while the screen was open. TOP_RIGHT with posX 40
        // gives a right edge of 427 − 40 = 387 and a left edge of 387 − 58 = 329.
        assertEquals("fill 329,10 387,34 #B4000000", client.frame().drawn.get(0));
    }

    @Test
    void anchorCyclesAndSaveKeepsValueThatIsNotANumber() {
        openConfig();
        for (String next : new String[] {"top right", "bottom left", "bottom right", "top left"}) {
            press("anchor");
            // widget throws when no widget holds the text, so each lookup checks the anchor label
            // after a press; four presses come back to top left.
            client.screen.widget(next);
        }
        ((class_342) client.screen.widget("Y")).method_1852("abc");
        press("save");
        // abc is not a number, so the save keeps posY at its previous 10.
        assertEquals(10, JumpResetConfig.get().posY);
    }

    @Test
    void cancelClosesAndChangesNothing() throws Exception {
        // Read before the screen opens, to show that cancel writes nothing even after X and the
        // anchor were changed.
        String before = Files.readString(FILE);
        openConfig();
        ((class_342) client.screen.widget("X")).method_1852("99");
        press("anchor");
        press("cancel");
        assertNull(client.screen);
        assertEquals(before, Files.readString(FILE));
        // The live config stays unchanged as well, not just the file.
        assertEquals(10, JumpResetConfig.get().posX);
    }
}
