package app.checkout;

import app.ui.adapters.PaymentTypeAdapter2;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import com.caltanor.core.model.PaymentType;
import app.ui.binding.FormBottomSheetBinding;
import lg.l_2;
import mg.k_2;

public final class PaymentTypeSelectionHandler extends k_2 implements l_2 {
    public final PaymentTypeSheet owner;

    @Override
    public final Object invoke(Object o) {
        PaymentType type = (PaymentType) o;
        FormBottomSheetBinding binding = owner.binding;
        if (binding == null) {
            mg.j_2.l("binding");
            throw null;
        }

        // The adapter is read before the selection changes. Its selectedType is synced only if it
        // is a PaymentTypeAdapter2.
        RecyclerView.e_2 adapter = ((RecyclerView) binding.paymentTypesRecyclerView).getAdapter();
        PaymentTypeAdapter2 typeAdapter = adapter instanceof PaymentTypeAdapter2 ? (PaymentTypeAdapter2) adapter : null;
        owner.selectedPaymentType = type;
        binding = owner.binding;
        if (binding == null) {
            mg.j_2.l("binding");
            throw null;
        }

        ((ComposeView) binding.composeView).setContent(m0.b.c(1917597280, new PaymentTypeContent(owner, type), true));
        if (typeAdapter != null) {
            typeAdapter.selectedType = owner.selectedPaymentType;
        }

        binding = owner.binding;
        if (binding == null) {
            mg.j_2.l("binding");
            throw null;
        }

        // The adapter is read again from the binding, so whatever adapter is set there gets e()
        // called, whatever its class.
        RecyclerView.e_2 currentAdapter = ((RecyclerView) binding.paymentTypesRecyclerView).getAdapter();
        if (currentAdapter != null) {
            currentAdapter.e();
        }

        return ag.p_2.a;
    }

    public PaymentTypeSelectionHandler(PaymentTypeSheet owner) {
        super(1);
        this.owner = owner;
    }
}
