// Stand-in for Minecraft's input utilities (class_3675): the kind of key a binding is on.
package net.minecraft;

public class class_3675 {

    public enum class_307 {
        field_1668 // a keyboard key
    }
}
