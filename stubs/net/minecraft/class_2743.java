// Stand-in for Minecraft's velocity packet (class_2743): an entity id and its new velocity.
package net.minecraft;

public record class_2743(int method_11818, class_243 method_73085) {
}
