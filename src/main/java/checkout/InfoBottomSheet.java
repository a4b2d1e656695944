package checkout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * An information sheet. Its close button (MixClickListener kind 14) dismisses it.
 */
public final class InfoBottomSheet extends BottomSheetDialogFragment {
}
