package app.ui.binding;

import android.view.View;
import android.widget.EditText;

/**
 * View binding of the customer input dialog: the text it asks for (a name, an e-mail or a cash
 * amount; input) or the phone (phoneInput).
 */
public final class NameDialogBinding {
    public final View root;
    public final EditText input;
    public final EditText phoneInput;

    public NameDialogBinding(View root, EditText input, EditText phoneInput) {
        this.root = root;
        this.input = input;
        this.phoneInput = phoneInput;
    }
}
