package app.checkout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.ContactFormBinding;

/**
 * Contact form sheet (a phone and a second field): its submit is enabled once both are filled.
 * Its field checks (PhoneFieldSetup and the flag updaters) keep the state here.
 */
public final class ContactFormFragment extends BottomSheetDialogFragment {
    public ContactFormBinding binding;
    public boolean hasText;
    public boolean hasTextAlt;
    public boolean primaryFieldFilled;
    public boolean secondaryFieldFilled;
    public boolean submitEnabled;

    /** The submit follows the two text flags. */
    public final void refreshState() {
        this.submitEnabled = this.hasText && this.hasTextAlt;
    }

    /** The submit follows the two filled flags. */
    public final void updateSubmitState() {
        this.submitEnabled = this.primaryFieldFilled && this.secondaryFieldFilled;
    }
}
