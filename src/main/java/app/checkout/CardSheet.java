package app.checkout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A card sheet of the payment screen. Its close button (ViewClickHandler kind 12) dismisses it.
 */
public final class CardSheet extends BottomSheetDialogFragment {
}
