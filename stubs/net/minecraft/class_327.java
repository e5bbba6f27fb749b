// Stand-in for Minecraft's text renderer (class_327): 6 pixels a character, font height 9.
package net.minecraft;

public class class_327 {

    public final int field_2000 = 9;

    public int method_27525(class_2561 text) { return text.toString().length() * 6; }
}
