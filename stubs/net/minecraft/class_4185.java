// Stand-in for Minecraft's button (class_4185): built with a message and an action, which a press runs.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {

    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        // Size stays zero until the builder's method_46434 sets it, whereas Minecraft's builder
        // defaults to 150 by 20.
        super(0, 0, 0, 0, message);
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) { return new Builder(new class_4185(message, onPress)); }

    public void method_25355(class_2561 message) { this.message = message; }

    public void press() { onPress.accept(this); }

    @Override
    void render(class_332 context, class_327 textRenderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        context.method_27534(textRenderer, message, x + width / 2, y + 6, 0xFFFFFFFF);
    }

    public record Builder(class_4185 button) {

        public Builder method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() { return button; }
    }
}
