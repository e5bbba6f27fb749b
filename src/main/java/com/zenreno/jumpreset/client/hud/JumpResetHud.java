/*
 * Each HUD frame, draws a small fading badge for the timing that JumpResetState currently exposes,
 * and draws nothing when that timing is null. The badge has a translucent black background, a
 * faint one-pixel border in the timing's colour, a stronger coloured bar along the bottom and the
 * translated label text. Every layer scales its opacity by the same state alpha, so the whole
 * badge fades together. The box size comes from the label's width and the font height, and
 * resolveX/resolveY place it from the config anchor and offsets.
 */
package com.zenreno.jumpreset.client.hud;

import com.zenreno.jumpreset.client.JumpResetConfig;
import com.zenreno.jumpreset.client.JumpResetState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class JumpResetHud {

    /**
     * Only the RGB part of these colours is used; render swaps in its own alpha for each layer.
     */
    private static final int COLOR_PERFECT = 0xFF66BB6A;
    private static final int COLOR_GOOD = 0xFF4FC3F7;
    private static final int COLOR_CLOSE = 0xFFFFB74D;
    private static final int COLOR_INACTIVE = 0xFFAAAAAA;

    private static final int PADDING_X = 8;
    private static final int PADDING_Y = 5;
    /**
     * Height of the bottom bar; boxH adds BAR_H + 2 so the bar sits just above the bottom border
     * row.
     */
    private static final int BAR_H = 3;

    /**
     * Each call adds another listener to the event, so calling it twice would draw the badge twice
     * per frame.
     */
    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> render(drawContext));
    }

    private static void render(class_332 context) {
        JumpResetState state = JumpResetState.get();
        JumpResetState.Timing timing = state.getVisible();
        if (timing == null) {
            return;
        }

        class_310 client = class_310.method_1551();
        // Skips drawing while field_1724 is null or field_1690.field_1842 is set.
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        class_327 tr = client.field_1772;
        JumpResetConfig cfg = JumpResetConfig.get();

        // Has no default, so adding a Timing constant without a case here fails to compile.
        class_2561 label = switch (timing) {
            case PERFECT -> class_2561.method_43471("jumpreset.perfect");
            case GOOD -> class_2561.method_43471("jumpreset.good");
            case CLOSE -> class_2561.method_43471("jumpreset.close");
            case INACTIVE -> class_2561.method_43471("jumpreset.inactive");
        };
        int baseColor = switch (timing) {
            case PERFECT -> COLOR_PERFECT;
            case GOOD -> COLOR_GOOD;
            case CLOSE -> COLOR_CLOSE;
            case INACTIVE -> COLOR_INACTIVE;
        };

        float alpha = state.getAlpha();
        // Turns alpha into one byte, for example 0.5 * 255 = 127.5, which truncates to 127.
        int colorAlpha = ((int) (alpha * 255) & 0xFF);
        int color = (colorAlpha << 24) | (baseColor & 0x00FFFFFF);

        int screenW = context.method_51421();
        int screenH = context.method_51443();
        int textW = tr.method_27525(label);
        int textH = tr.field_2000;

        int boxW = textW + PADDING_X * 2;
        // With a font height of 9, boxH = 9 + 10 + 3 + 2 = 24.
        int boxH = textH + PADDING_Y * 2 + BAR_H + 2;

        int x = resolveX(cfg, screenW, boxW);
        int y = resolveY(cfg, screenH, boxH);

        int bgA = (int) (alpha * 180) & 0xFF;
        // The background is at most 180/255 opaque, scaled by alpha.
        context.method_25294(x, y, x + boxW, y + boxH, (bgA << 24) | 0x000000);

        int borderA = (int) (alpha * 80) & 0xFF;
        int border = (borderA << 24) | (baseColor & 0x00FFFFFF);
        // Four one-pixel strips (top, bottom, left, right) form the border, overlapping at the
        // corners.
        context.method_25294(x, y, x + boxW, y + 1, border);
        context.method_25294(x, y + boxH - 1, x + boxW, y + boxH, border);
        context.method_25294(x, y, x + 1, y + boxH, border);
        context.method_25294(x + boxW - 1, y, x + boxW, y + boxH, border);

        int barA = (int) (alpha * 220) & 0xFF;
        // The bar spans from x+1 to x+boxW-1, inside the side borders; with boxH 24 it covers rows
        // y+20 to y+22.
        context.method_25294(x + 1, y + boxH - BAR_H - 1,
                x + boxW - 1, y + boxH - 1, (barA << 24) | (baseColor & 0x00FFFFFF));

        context.method_51439(tr, label,
                x + PADDING_X,
                y + PADDING_Y, color, true);
    }

    /**
     * Right anchors measure posX from the right edge: screenW 400, posX 10, boxW 60 gives x = 330.
     * Any other anchor string falls back to a left offset.
     */
    private static int resolveX(JumpResetConfig cfg, int screenW, int boxW) {
        return switch (cfg.anchor) {
            case "TOP_RIGHT", "BOTTOM_RIGHT" -> screenW - cfg.posX - boxW;
            case "TOP_LEFT", "BOTTOM_LEFT" -> cfg.posX;
            default -> cfg.posX;
        };
    }

    /**
     * Bottom anchors measure posY from the bottom edge: screenH 240, posY 10, boxH 24 gives y =
     * 206.
     */
    private static int resolveY(JumpResetConfig cfg, int screenH, int boxH) {
        return switch (cfg.anchor) {
            case "BOTTOM_LEFT", "BOTTOM_RIGHT" -> screenH - cfg.posY - boxH;
            case "TOP_LEFT", "TOP_RIGHT" -> cfg.posY;
            default -> cfg.posY;
        };
    }
}
