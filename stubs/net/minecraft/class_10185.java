// Stand-in for Minecraft's player input (class_10185): whether jump is held.
package net.minecraft;

/**
 * Jump flag only.
 */
public record class_10185(boolean comp_3163) {
}
