package app.ui;

import android.view.View;
import android.widget.Toast;

/**
 * The one toast the app keeps on screen, and the child-view lookup that the hand-written view
 * bindings use.
 */
public final class ViewBindings {

    /**
     * The toast shown last. Callers cancel it before showing a new one, so messages do not queue
     * up.
     */
    public static Toast currentToast;

    private ViewBindings() {}

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
