// Stand-in for Minecraft's widget (class_339): a screen widget's place and message.
package net.minecraft;

public abstract class class_339 {

    protected int x, y, width, height;
    protected class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    abstract void render(class_332 context, class_327 textRenderer);
}
