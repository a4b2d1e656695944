package app.listeners2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.caltanor.core.activities.CartActivity;

/**
 * The save button of the cart's new-list dialog: CartClickListener, whose mode 0 saves the cart
 * as a list named by the typed text.
 */
public final class EditTextDialogClickListener implements DialogInterface.OnClickListener {
    private final CartClickListener listener;

    public EditTextDialogClickListener(int mode, EditText nameInput, CartActivity activity) {
        this.listener = new CartClickListener(mode, nameInput, activity);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.onClick(dialog, which);
    }
}
