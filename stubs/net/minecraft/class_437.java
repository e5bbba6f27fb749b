// Stand-in for Minecraft's screen (class_437): set up by the client at the window's size; draws its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {

    protected class_310 field_22787;
    protected int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    /**
     * The title is dropped, unlike Minecraft's Screen.
     */
    protected class_437(class_2561 title) {
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    /** The first widget whose message holds the text, as a player finds it on the screen. */
    public class_339 widget(String text) {
        // Minecraft's Screen has no such method.
        return children.stream().filter(w -> w.message.toString().contains(text)).findFirst().orElseThrow();
    }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25421() { return true; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(widget -> widget.render(context, field_22793));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0x80000000);
    }
}
