/*
 * Expands the sheet to its full height each time the dialog is shown, instead of leaving it at the
 * collapsed peek height.
 */
package app.checkout;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Opens a form sheet fully expanded when its dialog shows (kind 1: the new card form).
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialogFragment fragment;
    public final int kind;

    public DialogShowListener(BottomSheetDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The cast requires a BottomSheetDialog, which is the dialog a BottomSheetDialogFragment
     * creates; any other dialog throws ClassCastException.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
