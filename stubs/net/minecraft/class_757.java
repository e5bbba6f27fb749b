// Stand-in for Minecraft's game renderer (class_757): empty; MixinGameRenderer targets it.
package net.minecraft;

public class class_757 {
}
