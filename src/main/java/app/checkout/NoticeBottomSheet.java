package app.checkout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A notice sheet. Its close button (ActionClickListener kind 14) dismisses it.
 */
public final class NoticeBottomSheet extends BottomSheetDialogFragment {
}
