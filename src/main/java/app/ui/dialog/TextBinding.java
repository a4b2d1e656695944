/*
 * Inflates the one-line name field detached from any parent and fails at once if its editDialog
 * child is absent, naming the missing id in the exception. Only inflate builds an instance.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import caltanor.fgl.com.maerainha.R;

/**
 * The one-line text field of the name dialogs (layout custom_edit_oneline_cap), such as the name
 * of a new shopping list.
 */
public final class TextBinding {
    public final LinearLayout root;
    public final EditText editDialog;

    private TextBinding(LinearLayout root, EditText editDialog) {
        this.root = root;
        this.editDialog = editDialog;
    }

    public static TextBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.custom_edit_oneline_cap, null, false);
        EditText editDialog = ViewBindings.findChildViewById(view, R.id.editDialog);
        if (editDialog == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.editDialog));
        }
        // The cast assumes the layout's top view is a LinearLayout; otherwise it throws
        // ClassCastException.
        return new TextBinding((LinearLayout) view, editDialog);
    }
}
