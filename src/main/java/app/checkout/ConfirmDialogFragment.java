package app.checkout;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A confirm dialog. Its button (ViewClickHandler kind 19) runs onConfirm, when set, and closes it.
 */
public final class ConfirmDialogFragment extends DialogFragment {
    public Function0<Unit> onConfirm;
}
