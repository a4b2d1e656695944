package app.checkout;

import android.widget.EditText;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the first error of the new card form's the CPF field on it and scrolls to it; no error
 * clears it.
 */
public final class CpfErrorAction extends Lambda<Unit> implements Function2<EditText, List<? extends c5.a>, Unit> {
    public final OnlinePaymentBottomSheet owner;

    public CpfErrorAction(OnlinePaymentBottomSheet owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(EditText view, List<? extends c5.a> errors) {
        this.owner.getBinding().cpfText.setError(errors.isEmpty() ? null : errors.get(0).c);
        if (!errors.isEmpty()) {
            this.owner.getBinding().scrollView.smoothScrollTo(0, this.owner.getBinding().cpfText.getTop());
        }
        return Unit.INSTANCE;
    }
}
