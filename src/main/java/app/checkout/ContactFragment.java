package app.checkout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.AddressFormBinding;

/**
 * Contact sheet whose number and birth date checks (AddressErrorListener,
 * InvalidDateDialogConfigurator) show their errors through this binding.
 */
public final class ContactFragment extends BottomSheetDialogFragment {
    public AddressFormBinding binding;
}
