package resources;

import androidx.compose.ui.res.ColorResources_androidKt;

import runtime.UiComposer;

/**
 * Stand-in for compose ui's colorResource under the name the app's LatoButton calls
 * (resources.ColorResources.color(id, composer)): the served colorResource with the composer's
 * served Composer.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static long color(int id, UiComposer composer) {
        return ColorResources_androidKt.colorResource(id, composer.composer, 0);
    }
}
