package app.checkout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * An options sheet. Its close button (ActionClickListener kind 15) dismisses it.
 */
public final class OptionsBottomSheet extends BottomSheetDialogFragment {
}
