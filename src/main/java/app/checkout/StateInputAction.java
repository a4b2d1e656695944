package app.checkout;

import android.widget.EditText;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the first error of the delivery address sheet's state field on it, or clears it.
 */
public final class StateInputAction extends Lambda<Unit> implements Function2<EditText, List<? extends c5.a>, Unit> {
    public final BottomDialogFragment fragment;

    public StateInputAction(BottomDialogFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(EditText view, List<? extends c5.a> errors) {
        this.fragment.binding.stateEditText.setError(errors.isEmpty() ? null : errors.get(0).c);
        return Unit.INSTANCE;
    }
}
