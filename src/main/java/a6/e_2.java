package a6;

/**
 * c is the shared instance that FlatBuffers tables make sure exists before they read (their
 * Utf8.getDefault()). L is the view-binding lookup the screens' bindings use.
 */
public class e_2 {
    public static e_2 c;

    /** The view with this id among root's descendants, or null. */
    public static android.view.View L(android.view.View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
