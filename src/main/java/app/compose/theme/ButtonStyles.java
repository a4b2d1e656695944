package app.compose.theme;

import androidx.compose.ui.Modifier;

/**
 * The modifier of the app's primary buttons: the plain Modifier (the button fills the width of its
 * compose view).
 */
public final class ButtonStyles {
    private ButtonStyles() {
    }

    public static Modifier primary() {
        return Modifier.Companion;
    }
}
