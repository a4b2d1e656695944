package app.checkout;

import android.widget.EditText;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the first error of the delivery address sheet's reference spot field on it, or clears it.
 */
public final class ReferencePointChangeListener extends Lambda<Unit> implements Function2<EditText, List<? extends c5.a>, Unit> {
    public final BottomDialogFragment fragment;

    public ReferencePointChangeListener(BottomDialogFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(EditText view, List<? extends c5.a> errors) {
        this.fragment.binding.referenceEditText.setError(errors.isEmpty() ? null : errors.get(0).c);
        return Unit.INSTANCE;
    }
}
