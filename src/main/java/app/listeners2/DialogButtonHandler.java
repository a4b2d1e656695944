package app.listeners2;

import android.content.DialogInterface;

/**
 * The cancel button of the product detail's preference dialog: it closes the dialog. kind names the dialog that
 * built it.
 */
public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
