/*
 * Draws a rounded button whose label is set in the Lato font family, with a background that
 * changes colour while the button is pressed. LatoButton follows the composer's restart-group
 * protocol. It records change bits for each argument and skips its body when all of them read as
 * unchanged. Otherwise it fills in defaults and gives the label lambda and the inner button call
 * their own change bits, built by shifting the recorded ones. One remembered interaction tracker
 * feeds both the pressed-state lookup and the button. A restart block stored on the scope re-runs
 * the function with the same arguments.
 */
package app.compose.buttons;

import shape.CornerShape;
import shape.CornerShapes;
import shape.RoundCorner;

import interactionstate.InteractionStates;

import kotlin.Unit;

import text.MapUtils;

import kotlin.collections.ArraysKt;

import material.ButtonColorSet;
import material.ButtonComposables;
import material.ButtonStyles;
import material.TextComposables;

import runtime.RestartScope;
import runtime.UiComposer;
import runtime.UiComposerImpl;
import runtime.ValueState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.UiModifier;

import text.FontEntry;
import text.FontList;
import text.TextFontFamily;
import text.TextWeight;

import backend.BackendResponse;

import interaction.InteractionTracker;
import interaction.InteractionTrackerImpl;

import layout.Padding;
import layout.RowContent;

import resources.ColorResources;

import graphics.ColorUtils;

import lambdas.ComposableLambdas;

import androidx.compose.ui.unit.TextUnitKt;

import caltanor.fgl.com.maerainha.R;

public final class LatoButtonKt {
    /**
     * The last two ints belong to the composer. changed holds three bits per argument starting at
     * bit 1. defaults holds one bit per argument (1 enabled, 2 text, 4 fontWeight, 8 modifier, 16
     * fontSize, 32 onClick) and marks the ones the caller left out.
     */
    public static final void LatoButton(boolean enabled, String text, TextWeight fontWeight, UiModifier modifier, long fontSize,
            Function0<Unit> onClick, UiComposer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        UiComposerImpl group = composer.startRestartGroup(-1502160417);
        // Each argument owns a slot in the changed flags; a set default bit means the argument was left out
        int enabledDefault = defaults & 1;
        if (enabledDefault != 0) {
            // A defaulted argument gets 6 in its slot. Masked by the skip test below, 6 reads the
            // same as the unchanged value 2, so an omitted argument never blocks skipping.
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // This runs only when the caller left the slot empty. The composer compares enabled
            // with its stored value and writes 4 when it differs or 2 when it is the same.
            dirty = (group.changed(enabled) ? 4 : 2) | changed;
        }
        int textDefault = defaults & 2;
        String buttonText;
        if (textDefault != 0) {
            dirty |= 0x30;
            buttonText = text;
        } else if ((changed & 0x70) == 0) {
            buttonText = text;
            dirty |= group.changed(text) ? 32 : 16;
        } else {
            buttonText = text;
        }
        int weightDefault = defaults & 4;
        TextWeight weight;
        if (weightDefault != 0) {
            dirty |= 0x180;
            weight = fontWeight;
        } else if ((changed & 0x380) == 0) {
            weight = fontWeight;
            dirty |= group.changed(fontWeight) ? 256 : 128;
        } else {
            weight = fontWeight;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= group.changed(modifier) ? 2048 : 1024;
        }
        int sizeDefault = defaults & 0x10;
        if (sizeDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= group.changed(fontSize) ? 16384 : 8192;
        }
        int onClickBits;
        if ((defaults & 0x20) != 0) {
            onClickBits = 196608;
            dirty |= onClickBits;
        } else if ((changed & 0x70000) == 0) {
            onClickBits = group.changedInstance(onClick) ? 131072 : 65536;
            dirty |= onClickBits;
        }
        // 74898 is 2+16+128+1024+8192+65536, the unchanged value of each of the six slots. The
        // mask keeps the low and high bit of each slot, so a slot holding 6 masks to the unchanged
        // value and a slot holding 4 masks to 0.
        int flags = dirty;
        // Nothing changed since the last composition: skip the body
        if ((flags & 0x5b6db) == 74898 && group.isSkipping()) {
            group.skipToGroupEnd();
        } else {
            // Defaults are filled only when the body runs. The restart block resends the same
            // defaults mask, so they are filled again on every restart.
            if (enabledDefault != 0) {
                enabled = false;
            }
            if (textDefault != 0) {
                buttonText = "CONTINUAR";
            }
            if (weightDefault != 0) {
                weight = TextWeight.BOLD;
            }
            if (sizeDefault != 0) {
                fontSize = TextUnitKt.getSp(14);
            }
            // Eight Lato font resources are registered against their TextWeight values and wrapped
            // in a FontList, which the label lambda later casts to TextFontFamily.
            FontEntry[] fonts = new FontEntry[8];
            fonts[0] = MapUtils.font(R.font.lato, TextWeight.MEDIUM, 0, 12);
            fonts[1] = MapUtils.font(R.font.lato_light, TextWeight.LIGHT, 0, 12);
            TextWeight normal = TextWeight.NORMAL;
            fonts[2] = MapUtils.font(R.font.lato_regular, normal, 0, 12);
            fonts[3] = MapUtils.font(R.font.lato_italic, normal, 1, 8);
            fonts[4] = MapUtils.font(R.font.lato_bold, TextWeight.BOLD, 0, 12);
            fonts[5] = MapUtils.font(R.font.lato_thin, TextWeight.THIN, 0, 12);
            TextWeight black = TextWeight.BLACK;
            fonts[6] = MapUtils.font(R.font.lato_black, black, 0, 12);
            fonts[7] = MapUtils.font(R.font.lato_blackitalic, black, 1, 8);
            FontList fontFamily = new FontList(ArraysKt.toList(fonts));
            // Remembered interaction source, created once per composition
            group.startReplaceableGroup(-492369756);
            Object remembered = group.nextSlot();
            // EMPTY means the slot was never written, which is the case on the first composition.
            // Later passes get the same tracker back, so pressed state and the button keep sharing
            // one source.
            if (remembered == UiComposer.Companion.EMPTY) {
                remembered = new InteractionTrackerImpl();
                group.updateValue(remembered);
            }
            group.end(false);
            InteractionTracker interactionSource = (InteractionTracker) remembered;
            // The pressed state comes from the same tracker that is handed to the button, so a
            // press on the button reaches the colour choice below.
            ValueState pressedState = InteractionStates.collectPressedState(interactionSource, group, 6);
            int cornerDefault = CornerShapes.DEFAULT;
            RoundCorner corner = new RoundCorner(12);
            CornerShape shape = new CornerShape(corner, corner, corner, corner);
            Padding contentPadding = ButtonStyles.CONTENT_PADDING;
            long background;
            // Each branch opens a replaceable group with its own key, so the colour lookups of the
            // two branches keep separate slots. A pressed button is white at 0.33 alpha; otherwise
            // it uses app_color.
            if (!(Boolean) pressedState.getValue()) {
                group.startReplaceableGroup(121651975);
                background = ColorResources.color(R.color.app_color, group);
            } else {
                group.startReplaceableGroup(121652042);
                background = ColorUtils.withAlpha(ColorResources.color(R.color.white, group), 0.33F);
            }
            group.end(false);
            ButtonColorSet colors = ButtonStyles.buttonColors(background, ColorResources.color(R.color.gray_D9, group), group, 0, 10);
            float zeroPadding = 0;
            // Local copies are taken so the label lambda captures the values after defaults were
            // filled in.
            String label = buttonText;
            long labelSize = fontSize;
            TextWeight labelWeight = weight;
            // Label content for the button's row. It is invoked with the row scope, the row's
            // composer and that call's change bits.
            final class ButtonLabel extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object o1, Object o2, Object o3) {
                    RowContent row = (RowContent) o1;
                    UiComposer rowComposer = (UiComposer) o2;
                    int intValue = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(row, "$this$Button");
                    // When the masked change bits read 16 and the composer permits skipping, the
                    // text is not recomposed.
                    if ((intValue & 0x51) == 16 && rowComposer.isSkipping()) {
                        rowComposer.skipToGroupEnd();
                    } else {
                        long textColor = ColorUtils.WHITE;
                        long letterSpacing = TextUnitKt.getSp(0.25);
                        String labelText = label;
                        long textSize = labelSize;
                        TextWeight textWeight = labelWeight;
                        TextFontFamily family = (TextFontFamily) fontFamily;
                        BackendResponse textAlign = new BackendResponse(3);
                        int bits = flags;
                        // The outer flags are moved into the text call's slots. Text bits 4-6
                        // shift down to 1-3, fontSize bits 13-15 shift down to 10-12, and
                        // fontWeight bits 7-9 shift up to 16-18. For example, an unchanged
                        // fontSize (8192) becomes 1024 in the text call.
                        int shifted = bits >> 3;
                        TextComposables.text(labelText, null, textColor, textSize, null, textWeight, family, letterSpacing, null,
                                textAlign, 0L, 0, false, 0, 0, null, null, rowComposer,
                                shifted & 0xe | 0xc00180 | shifted & 0x1c00 | bits << 9 & 0x70000, 0, 130322);
                    }
                    return Unit.INSTANCE;
                }

                public ButtonLabel() {
                    super(3);
                }
            }
            // The button's change bits are rebuilt from flags. onClick bits 16-18 move to 1-3,
            // modifier bits 10-12 move to 4-6 and enabled bits 1-3 move to 7-9, matching the
            // argument order. For example, an unchanged onClick (65536) becomes 2.
            ButtonComposables.button(onClick, modifier, enabled, interactionSource, null, shape, colors,
                    new Padding(zeroPadding, zeroPadding, zeroPadding, zeroPadding),
                    ComposableLambdas.composableLambda(group, -1495352337, new ButtonLabel()), group,
                    0xe & flags >> 15 | 0x36006c00 | flags >> 6 & 0x70 | flags << 6 & 0x380, 64);
        }
        // A null scope means there is nothing to restart. Otherwise the block stored in
        // updateBlock lets the composer re-run just this function.
        RestartScope scope = group.endRestartGroup();
        if (scope != null) {
            // The values captured here already include the filled-in defaults when the body ran.
            boolean restartEnabled = enabled;
            String restartText = buttonText;
            TextWeight restartWeight = weight;
            long restartSize = fontSize;
            // Recomposes the button with the same arguments
            final class RestartBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    UiComposer restartComposer = (UiComposer) o1;
                    ((Number) o2).intValue();
                    // changed is passed with bit 0 set, through updateChangedFlags. The original
                    // defaults mask is passed again, so omitted arguments get their defaults once
                    // more.
                    LatoButtonKt.LatoButton(restartEnabled, restartText, restartWeight, modifier, restartSize, onClick,
                            restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public RestartBlock() {
                    super(2);
                }
            }
            scope.updateBlock = new RestartBlock();
        }
    }
}
