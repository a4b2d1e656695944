package ui;

import androidx.compose.ui.Modifier;

/**
 * Stand-in for compose ui's Modifier under the name the app's LatoButton takes it (ui.UiModifier):
 * it holds the served androidx.compose.ui.Modifier that the drawing is laid out with. Two are equal
 * when their modifiers are, as the composer compares them.
 */
public final class UiModifier {
    public final Modifier modifier;

    public UiModifier(Modifier modifier) {
        this.modifier = modifier;
    }

    public static UiModifier of(Modifier modifier) {
        return new UiModifier(modifier);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UiModifier && ((UiModifier) other).modifier.equals(modifier);
    }

    @Override
    public int hashCode() {
        return modifier.hashCode();
    }
}
