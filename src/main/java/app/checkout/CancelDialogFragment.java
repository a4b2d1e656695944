package app.checkout;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A cancel dialog. Its button (ViewClickHandler kind 18) runs onConfirm, when set, and closes it.
 */
public final class CancelDialogFragment extends DialogFragment {
    public Function0<Unit> onConfirm;
}
