package y;

import androidx.compose.ui.Modifier;

import ui.UiModifier;

/**
 * The modifier the app's buttons are drawn with, under its shrunk name (y.n0_2.b()): the plain
 * Modifier (the button fills the width of its compose view), as LatoButton takes it.
 */
public final class n0_2 {
    private n0_2() {
    }

    public static UiModifier b() {
        return UiModifier.of(Modifier.Companion);
    }
}
