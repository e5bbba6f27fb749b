// Stand-in for Minecraft's text field (class_342): holds its text, up to its max length.
package net.minecraft;

public class class_342 extends class_339 {

    private String text = "";
    private int maxLength = 32;
    private boolean drawsBackground = true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /**
     * Longer current text is kept, unlike Minecraft, which cuts it to the new length.
     */
    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    public void method_1852(String text) { this.text = text.substring(0, Math.min(text.length(), maxLength)); }

    public void method_1858(boolean drawsBackground) { this.drawsBackground = drawsBackground; }

    public String method_1882() { return text; }

    @Override
    void render(class_332 context, class_327 textRenderer) {
        if (drawsBackground) context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_27535(textRenderer, class_2561.method_43470(text), x + 4, y + 6, 0xFFE0E0E0);
    }
}
