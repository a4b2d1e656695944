package checkout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A message sheet. Its close button (MixClickListener kind 15) dismisses it.
 */
public final class MessageBottomSheet extends BottomSheetDialogFragment {
}
