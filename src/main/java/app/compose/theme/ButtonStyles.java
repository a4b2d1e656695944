package app.compose.theme;

import androidx.compose.ui.Modifier;

import ui.UiModifier;

/**
 * The modifier of the app's primary buttons: the plain Modifier (the button fills the width of its
 * compose view), as LatoButton takes it.
 */
public final class ButtonStyles {
    private ButtonStyles() {
    }

    public static UiModifier primary() {
        return UiModifier.of(Modifier.Companion);
    }
}
