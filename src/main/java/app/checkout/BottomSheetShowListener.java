/*
 * Applied once the dialog is showing, when its bottom-sheet behaviour exists; the dialog must be a
 * BottomSheetDialog for the cast to hold.
 */
package app.checkout;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util.DimensionUtil;

/**
 * Sets the sheet's peek height when its dialog shows: the given height less 24 dp.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int height;
    public final BottomSheetDialogFragment fragment;

    public BottomSheetShowListener(int height, BottomSheetDialogFragment fragment) {
        this.height = height;
        this.fragment = fragment;
    }

    /**
     * For example, if 24 dp comes to 48 px, a height of 900 px gives an 852 px peek.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        ((BottomSheetDialog) dialog).getBehavior().setPeekHeight(this.height - DimensionUtil.dpToPx(this.fragment.requireActivity(), 24));
    }
}
