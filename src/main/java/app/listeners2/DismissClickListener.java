package app.listeners2;

import android.content.DialogInterface;

/**
 * The cancel button of the V2 product detail's list picker: it closes the dialog. kind names the dialog that
 * built it.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
