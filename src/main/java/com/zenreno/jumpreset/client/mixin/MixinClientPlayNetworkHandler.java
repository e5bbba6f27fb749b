/*
 * Hooks the start of method_11132 to report velocity packets aimed at this client's own entity to
 * JumpResetState. A packet counts only when its method_11818 id equals field_1724's method_5628
 * and the horizontal size of its vector passes a threshold.
 */
package com.zenreno.jumpreset.client.mixin;

import com.zenreno.jumpreset.client.JumpResetState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class MixinClientPlayNetworkHandler {

    @Inject(method = "method_11132(Lnet/minecraft/class_2743;)V", at = @At("HEAD"))
    private void jumpreset$velocity(class_2743 packet, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        if (packet.method_11818() != client.field_1724.method_5628()) {
            return;
        }

        class_243 vel = packet.method_73085();
        // Uses only field_1352 and field_1350 and ignores the third component. For example, 0.06
        // and 0.06 give about 0.085.
        double horizontal = Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350);
        // The check is strict, so a magnitude of exactly 0.08 or less is ignored.
        if (horizontal > 0.08) {
            JumpResetState.get().onVelocityReceived();
        }
    }
}
