// Stand-in for Minecraft's render tick counter (class_9779), handed to the HUD listeners; the mod doesn't read it.
package net.minecraft;

public class class_9779 {
}
