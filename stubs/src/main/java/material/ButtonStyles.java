package material;

import androidx.compose.ui.graphics.ColorKt;

import graphics.ColorUtils;
import layout.Padding;
import runtime.UiComposer;

/**
 * Stand-in for compose material's ButtonDefaults (not served) under the name the app's LatoButton
 * calls (material.ButtonStyles): CONTENT_PADDING is ButtonDefaults.ContentPadding (16 dp across,
 * 8 dp down), buttonColors(background, disabled background, composer, changed, defaults) the
 * colours with the default content colours (white; black at 38% when disabled).
 */
public final class ButtonStyles {
    public static final Padding CONTENT_PADDING = new Padding(16, 8, 16, 8);

    private ButtonStyles() {
    }

    public static ButtonColorSet buttonColors(long backgroundColor, long disabledBackgroundColor, UiComposer composer, int changed,
            int defaults) {
        return new ButtonColorSet(backgroundColor, ColorUtils.WHITE, disabledBackgroundColor,
                ColorUtils.withAlpha(ColorKt.Color(0xFF000000), 0.38f));
    }
}
