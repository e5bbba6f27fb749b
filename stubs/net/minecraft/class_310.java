// Stand-in for Minecraft's client (class_310): starts the mods' client entrypoints, joins a player,
// and runs ticks, frames, key presses and screens in place of the game loop.
package net.minecraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {

    private static class_310 instance;

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_634 networkHandler = new class_634();
    public class_437 screen;

    public static class_310 method_1551() { return instance; }

    public static class_310 start() throws ReflectiveOperationException {
        instance = new class_310();
        for (String entrypoint : FabricLoader.getInstance().getValues("entrypoints", "client")) {
            ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        }
        return instance;
    }

    public class_746 join(int entityId) { return field_1724 = new class_746(entityId); }

    /** The player ticks unless the open screen pauses the game. */
    public void tick() {
        // Any pausing screen stops the player; Minecraft pauses only in singleplayer.
        if (field_1724 != null && (screen == null || !screen.method_25421())) field_1724.method_5773();
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    /** Draws the HUD, then the open screen, on a window of 427 x 240 scaled pixels. */
    public class_332 frame() {
        // Fixed size, where Minecraft uses the window's scaled size.
        class_332 context = new class_332(427, 240);
        HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(context, new class_9779()));
        if (screen != null) screen.method_25394(context, 0, 0, 0);
        return context;
    }

    public void pressKey(int key) {
        KeyBindingHelper.KEY_BINDINGS.stream().filter(binding -> binding.code == key).forEach(binding -> binding.timesPressed++);
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }
}
