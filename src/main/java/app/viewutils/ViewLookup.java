package app.viewutils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view binding's child views (ViewBindings.findChildViewById) under the name the payment
 * group list uses.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
