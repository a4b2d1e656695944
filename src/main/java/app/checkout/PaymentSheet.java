package app.checkout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A payment sheet of the payment screen. Its close button (ViewClickHandler kind 13) dismisses it.
 */
public final class PaymentSheet extends BottomSheetDialogFragment {
}
