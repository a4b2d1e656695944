package app.listeners2;

import android.content.DialogInterface;

/**
 * The cancel button of the list pickers (cart and product detail): it closes the dialog. kind
 * names the screen that built it.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
