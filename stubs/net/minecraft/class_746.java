// Stand-in for Minecraft's client player (class_746): its input, its entity id, and its hurt time,
// which counts down each tick.
package net.minecraft;

public class class_746 {

    public class_744 field_3913 = new class_744();
    public int field_6235;
    private final int id;

    public class_746(int id) { this.id = id; }

    public int method_5628() { return id; }

    public void method_5773() {
        if (field_6235 > 0) field_6235--;
    }
}
