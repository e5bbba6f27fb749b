/*
 * At the start of each method_5773 call, advances JumpResetState, then turns two per-player
 * signals into one-shot events. field_6235 rising from zero reports a hit, but only if a velocity
 * hit was recently seen. The jump input going from released to pressed reports a jump press.
 */
package com.zenreno.jumpreset.client.mixin;

import com.zenreno.jumpreset.client.JumpResetState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class MixinClientPlayerEntity {

    @Shadow
    public class_744 field_3913;

    @Unique
    private int previousHurtTime = 0;

    @Unique
    private boolean previousJumped = false;

    @Inject(method = "method_5773()V", at = @At("HEAD"))
    private void jumpreset$tick(CallbackInfo ci) {
        class_746 player = (class_746) (Object) this;
        // Runs on every call, before either edge check.
        JumpResetState.get().tick();

        // Fires only on the transition from 0; while field_6235 stays positive, no further hits
        // are reported.
        if (player.field_6235 > 0 && this.previousHurtTime == 0) {
            JumpResetState state = JumpResetState.get();
            if (state.wasRecentlyVelocityHit()) {
                state.onHitReceived();
            }
        }

        // Updated whether or not the hit was reported, so a skipped hit is not retried on the next
        // call.
        this.previousHurtTime = player.field_6235;

        // A null field_3913 counts as not jumping.
        boolean jumped = this.field_3913 != null && this.field_3913.field_54155.comp_3163();
        // Holding the input reports a single press, not one per call.
        if (jumped && !this.previousJumped) {
            JumpResetState.get().onJumpPressed();
        }
        this.previousJumped = jumped;
    }
}
