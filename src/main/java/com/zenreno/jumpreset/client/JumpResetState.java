package com.zenreno.jumpreset.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Tracks the jump reset state on the client.
 *
 * Logic:
 *  - A "reset" is a jump input from 1 tick before to 5 ticks after a hit
 *  - Display the result for DISPLAY_TICKS, then fade
 */
@Environment(EnvType.CLIENT)
public class JumpResetState {

    // How many ticks to show the result after it fires
    private static final int DISPLAY_TICKS = 40; // ~2 seconds

    // Ticks after the last trigger before the state turns inactive
    private static final int INACTIVE_AFTER_TICKS = 60;

    // Perfect window: jump within 1 tick of hit
    // Good window: jump within 3 ticks
    // Close window: jump within 5 ticks
    private static final int WINDOW_TICKS = 5;

    @Environment(EnvType.CLIENT)
    public enum Timing {
        PERFECT,   // within 1 tick of the hit
        GOOD,      // 2-3 ticks after
        CLOSE,     // 4-5 ticks after
        INACTIVE   // no recent event
    }

    private static JumpResetState instance;

    private int currentTick = 0;
    /**
     * -9999 marks "no event": evaluateReset rejects negative ticks, and the gap is far larger than
     * any window.
     */
    private int lastHitTick = -9999;
    private int lastJumpTick = -9999;
    private int lastVelocityTick = -9999;

    private Timing currentTiming = Timing.INACTIVE;
    private int displayTicksLeft = 0;
    private int ticksSinceLastTrigger = INACTIVE_AFTER_TICKS + 1;

    public static JumpResetState get() {
        if (instance == null) instance = new JumpResetState();
        return instance;
    }

    /**
     * Since DISPLAY_TICKS (40) is below INACTIVE_AFTER_TICKS (60), going INACTIVE in effect waits
     * for more than 60 ticks after the last trigger.
     */
    public void tick() {
        currentTick++;
        ticksSinceLastTrigger++;

        if (displayTicksLeft > 0) {
            displayTicksLeft--;
        }

        // Fade out
        if (displayTicksLeft == 0 && ticksSinceLastTrigger > INACTIVE_AFTER_TICKS) {
            currentTiming = Timing.INACTIVE;
        }
    }

    /** Called when local player receives a velocity update (KB hit). */
    public void onVelocityReceived() {
        lastVelocityTick = currentTick;
    }

    /** Whether a velocity update arrived within the last 4 ticks. */
    public boolean wasRecentlyVelocityHit() {
        // With WINDOW_TICKS 5 this is true for 0 to 4 ticks since the update. The -9999 start
        // keeps it false before any update.
        return (currentTick - lastVelocityTick) <= WINDOW_TICKS - 1;
    }

    /** Called when a hit is registered. */
    public void onHitReceived() {
        lastHitTick = currentTick;
        // Check if we already pressed jump recently
        if (currentTick - lastJumpTick <= WINDOW_TICKS) {
            evaluateReset();
        } else {
            // Reset stale jump
            lastJumpTick = -9999;
        }
    }

    /** Called when local player presses jump. */
    public void onJumpPressed() {
        lastJumpTick = currentTick;
        // The jump comes after the hit here, so diff is 0..5.
        if (currentTick - lastHitTick <= WINDOW_TICKS) {
            evaluateReset();
        } else {
            // Reset stale hit
            lastHitTick = -9999;
        }
    }

    private void evaluateReset() {
        if (lastHitTick < 0 || lastJumpTick < 0) return;
        int diff = lastJumpTick - lastHitTick;
        if (diff < -1 || diff > WINDOW_TICKS) return;

        // Only diff -1..5 reach this point. For example, a jump 1 tick before or after is PERFECT,
        // 3 after is GOOD and 5 after is CLOSE.
        int absDiff = Math.abs(diff);
        Timing result;
        if (absDiff <= 1) result = Timing.PERFECT;
        else if (absDiff <= 3) result = Timing.GOOD;
        else result = Timing.CLOSE;

        trigger(result);

        // Consume event — reset both sides
        lastHitTick = -9999;
        lastJumpTick = -9999;
    }

    private void trigger(Timing t) {
        currentTiming = t;
        displayTicksLeft = DISPLAY_TICKS;
        ticksSinceLastTrigger = 0;
    }

    public Timing getVisible() {
        return currentTiming;
    }

    /**
     * Full opacity for the first 25 of 40 display ticks, then a linear fade (9 left gives 0.6).
     * After that the last result stays at 0.35 until it turns INACTIVE.
     */
    public float getAlpha() {
        if (currentTiming == Timing.INACTIVE) return 0.35f;
        if (displayTicksLeft > 15) return 1.0f;
        if (displayTicksLeft > 0) return displayTicksLeft / 15.0f;
        return 0.35f;
    }
}
