/*
 * Mixin on class_757 with no members, so it changes nothing there.
 */
package com.zenreno.jumpreset.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class MixinGameRenderer {
}
