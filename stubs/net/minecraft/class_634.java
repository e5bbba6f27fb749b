// Stand-in for Minecraft's network handler (class_634): takes velocity packets; the stand-in has no motion to set.
package net.minecraft;

public class class_634 {

    public void method_11132(class_2743 packet) {
    }
}
