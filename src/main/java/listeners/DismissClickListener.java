package listeners;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog; the kind is the caller's button number.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
