package app.checkout;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import app.ui.binding.CardFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Typed card form for paying one order: its submit (CardSubmitAction) puts the card on the order
 * and goes on to the installments, or hands the group and type to callback.
 */
public final class CardFragment extends BottomSheetDialogFragment {
    public CardFormBinding binding;
    public PaymentType paymentType;
    public PaymentTypeGroup paymentTypeGroup;
    public List<PaymentType.Installment> installments;
    public Function2<? super PaymentTypeGroup, ? super PaymentType, Unit> callback;

    public final CardFormBinding getBinding() {
        if (this.binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return this.binding;
    }
}
