package listeners;

import android.content.DialogInterface;

/**
 * The OK button of a message dialog: it closes the dialog; the kind is the caller's button number.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public OkClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
