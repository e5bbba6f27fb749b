// Stand-in for Minecraft's start (net.minecraft.client.main.Main): starts the client with the mods and
// plays a short scripted session in place of a player, printing what was drawn.
package net.minecraft.client.main;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_10185;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

public class Main {

    /**
     * Arguments are ignored, whereas Minecraft's Main parses them as launch options such as the
     * game directory.
     */
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.start();
        class_746 player = client.join(7);
        System.out.println("== knockback (velocity packet, hurt time), jump a tick later");
        client.networkHandler.method_11132(new class_2743(7, new class_243(0.4, 0.36, 0.2)));
        player.field_6235 = 10;
        client.tick();
        player.field_3913.field_54155 = new class_10185(true);
        client.tick();
        client.frame().drawn.forEach(System.out::println);
        System.out.println("== P pressed");
        // GLFW_KEY_P is 80, the code the tests press.
        client.pressKey(GLFW.GLFW_KEY_P);
        client.tick();
        System.out.println(client.screen.getClass().getName());
        client.frame().drawn.forEach(System.out::println);
        System.out.println("== X set to 40, anchor and save pressed");
        ((class_342) client.screen.widget("X")).method_1852("40");
        ((class_4185) client.screen.widget("anchor")).press();
        ((class_4185) client.screen.widget("save")).press();
        System.out.println("screen: " + client.screen + "\n" + Files.readString(Path.of("config", "jumpreset.json")));
        client.frame().drawn.forEach(System.out::println);
    }
}
