/*
 * Edits the shared JumpResetConfig through a centred 220 by 200 panel. method_25426 copies posX
 * and posY into two class_342 widgets and builds an anchor button plus save and cancel buttons;
 * method_25394 paints the panel, title and labels and then calls super. The anchor button only
 * cycles anchorIndex locally. Nothing reaches the config until save() parses the widget text back
 * and calls JumpResetConfig.save(). Save and cancel both end in method_25419, which hands parent
 * to field_22787.method_1507 when field_22787 is set.
 */
package com.zenreno.jumpreset.client.gui;

import com.zenreno.jumpreset.client.JumpResetConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class JumpResetConfigScreen extends class_437 {

    /**
     * This is null when the screen is opened by the key binding in JumpResetClient.
     */
    private final class_437 parent;
    private class_342 fieldX, fieldY;
    private class_4185 btnAnchor;
    private static final String[] ANCHORS = {"TOP_LEFT", "TOP_RIGHT", "BOTTOM_LEFT", "BOTTOM_RIGHT"};
    /**
     * This is an instance field, so if cfg.anchor matches no ANCHORS entry it keeps its previous
     * value (0 on a new screen). Saving then replaces the stored anchor with that entry.
     */
    private int anchorIndex = 0;

    // Colors
    private static final int COLOR_BG        = 0xD0101010;
    private static final int COLOR_PANEL     = 0xE0181818;
    private static final int COLOR_ACCENT    = 0xFF66BB6A;
    private static final int COLOR_TITLE     = 0xFFFFFFFF;
    private static final int COLOR_LABEL     = 0xFFAAAAAA;
    private static final int COLOR_BORDER    = 0xFF2A2A2A;

    public JumpResetConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Jump Reset Indicator"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        JumpResetConfig cfg = JumpResetConfig.get();

        // Find anchor index
        for (int i = 0; i < ANCHORS.length; i++) {
            if (ANCHORS[i].equals(cfg.anchor)) { anchorIndex = i; break; }
        }

        int panelW = 220;
        int panelH = 200;
        // Centres the panel; for example, field_22789 = 480 gives panelX = 240 - 110 = 130.
        // method_25394 recomputes the same size and offsets, so both places must change together.
        int panelX = field_22789 / 2 - panelW / 2;
        int panelY = field_22790 / 2 - panelH / 2;

        int fieldW = 80;
        // Right-aligns the fields with a 20 pixel margin: panelX + 220 - 80 - 20 = panelX + 120,
        // so each field ends at panelX + 200.
        int inputX = panelX + panelW - fieldW - 20;
        int row1Y = panelY + 55;
        int row2Y = panelY + 85;
        int anchorY = panelY + 120;
        int saveY = panelY + 152;
        int cancelY = panelY + 176;

        // X field
        fieldX = new class_342(field_22793, inputX, row1Y, fieldW, 20, class_2561.method_43470("X"));
        fieldX.method_1880(5);
        fieldX.method_1852(String.valueOf(cfg.posX));
        styleField(fieldX);
        method_37063(fieldX);

        // Y field
        fieldY = new class_342(field_22793, inputX, row2Y, fieldW, 20, class_2561.method_43470("Y"));
        fieldY.method_1880(5);
        fieldY.method_1852(String.valueOf(cfg.posY));
        styleField(fieldY);
        method_37063(fieldY);

        // Anchor toggle button
        btnAnchor = class_4185.method_46430(
                class_2561.method_43470("⟳  ").method_10852(anchorLabel(ANCHORS[anchorIndex])),
                btn -> {
                    // The modulo wraps BOTTOM_RIGHT back to TOP_LEFT. The label is rebuilt because
                    // the button text was fixed when the button was created.
                    anchorIndex = (anchorIndex + 1) % ANCHORS.length;
                    btn.method_25355(class_2561.method_43470("⟳  ").method_10852(anchorLabel(ANCHORS[anchorIndex])));
                })
                .method_46434(panelX + 20, anchorY, panelW - 40, 20)
                .method_46431();
        method_37063(btnAnchor);

        // Save
        method_37063(class_4185.method_46430(class_2561.method_43470("✔  save"), btn -> save())
                .method_46434(panelX + 20, saveY, panelW - 40, 20)
                .method_46431());

        // Cancel
        method_37063(class_4185.method_46430(class_2561.method_43470("✖  cancel"), btn -> method_25419())
                .method_46434(panelX + 20, cancelY, panelW - 40, 20)
                .method_46431());
    }

    private void styleField(class_342 field) {
        field.method_1858(true);
    }

    private class_2561 anchorLabel(String anchor) {
        return switch (anchor) {
            case "TOP_LEFT"     -> class_2561.method_43471("anchor top left");
            case "TOP_RIGHT"    -> class_2561.method_43471("anchor top right");
            case "BOTTOM_LEFT"  -> class_2561.method_43471("anchor bottom left");
            case "BOTTOM_RIGHT" -> class_2561.method_43471("anchor bottom right");
            default -> class_2561.method_43470(anchor);
        };
    }

    private void save() {
        JumpResetConfig cfg = JumpResetConfig.get();
        // Blank or non-numeric text throws and is ignored, so the old coordinate stays while the
        // anchor is still saved. trim() lets padded input through, so " 12 " stores 12.
        try { cfg.posX = Integer.parseInt(fieldX.method_1882().trim()); } catch (NumberFormatException ignored) {}
        try { cfg.posY = Integer.parseInt(fieldY.method_1882().trim()); } catch (NumberFormatException ignored) {}
        cfg.anchor = ANCHORS[anchorIndex];
        cfg.save();
        method_25419();
    }

    @Override
    public void method_25419() {
        if (field_22787 != null) field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() { return false; }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // This is drawn first so the panel fills below are painted over it.
        method_25420(ctx, mouseX, mouseY, delta);

        int panelW = 220;
        int panelH = 200;
        int panelX = field_22789 / 2 - panelW / 2;
        int panelY = field_22790 / 2 - panelH / 2;

        // Panel background
        ctx.method_25294(panelX, panelY, panelX + panelW, panelY + panelH, COLOR_PANEL);

        // Border
        ctx.method_25294(panelX, panelY, panelX + panelW, panelY + 1, COLOR_BORDER);
        // Each border edge is a 1 pixel strip along the panel rectangle. The accent stripe below
        // starts one pixel in and covers rows panelY + 1 to panelY + 3.
        ctx.method_25294(panelX, panelY + panelH - 1, panelX + panelW, panelY + panelH, COLOR_BORDER);
        ctx.method_25294(panelX, panelY, panelX + 1, panelY + panelH, COLOR_BORDER);
        ctx.method_25294(panelX + panelW - 1, panelY, panelX + panelW, panelY + panelH, COLOR_BORDER);

        // Accent stripe at top
        ctx.method_25294(panelX + 1, panelY + 1, panelX + panelW - 1, panelY + 4, COLOR_ACCENT);

        // Title
        ctx.method_27534(field_22793,
                class_2561.method_43470("§fJump Reset §aIndicator"),
                field_22789 / 2, panelY + 12, COLOR_TITLE);

        ctx.method_27534(field_22793,
                class_2561.method_43470("§7subtitle"),
                field_22789 / 2, panelY + 26, COLOR_LABEL);

        // Divider
        ctx.method_25294(panelX + 10, panelY + 40, panelX + panelW - 10, panelY + 41, COLOR_BORDER);

        // Labels
        int labelX = panelX + 20;
        // The X and Y labels sit 5 pixels below the field tops at panelY + 55 and + 85. The anchor
        // label sits 12 pixels above its button at panelY + 120.
        ctx.method_27535(field_22793, class_2561.method_43470("§7X"), labelX, panelY + 60, COLOR_LABEL);
        ctx.method_27535(field_22793, class_2561.method_43470("§7Y"), labelX, panelY + 90, COLOR_LABEL);
        ctx.method_27535(field_22793, class_2561.method_43470("§7anchor"), labelX, panelY + 108, COLOR_LABEL);

        // This runs last, so whatever super draws lands on top of the panel fills.
        super.method_25394(ctx, mouseX, mouseY, delta);
    }
}
