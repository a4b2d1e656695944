package app.compose.views;

import androidx.compose.runtime.Composer;

import app.compose.buttons.ViewButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The checkout's LatoButton as the compose contents call it, drawn as an Android button
 * (ViewButtons): app.compose.buttons.LatoButtonKt draws it with compose material, which is not
 * served here.
 */
public final class LatoButtonKt {
    private LatoButtonKt() {
    }

    public static void LatoButton(boolean enabled, String text, Object fontWeight, Object modifier, long fontSize, Function0<Unit> onClick,
            Composer composer, int changed, int defaults) {
        ViewButtons.button(composer, text, enabled, onClick);
    }
}
