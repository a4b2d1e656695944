package app.viewbinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The one-line text field of the name dialogs, as the cart's new-list dialog names it: the same
 * views as app.ui.dialog.TextBinding (layout custom_edit_oneline_cap), with the field as editText.
 */
public final class TextBinding {
    public final LinearLayout root;
    public final EditText editText;

    private TextBinding(app.ui.dialog.TextBinding binding) {
        this.root = binding.root;
        this.editText = binding.editDialog;
    }

    public static TextBinding inflate(LayoutInflater inflater) {
        return new TextBinding(app.ui.dialog.TextBinding.inflate(inflater));
    }
}
