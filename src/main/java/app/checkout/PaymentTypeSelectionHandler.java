/*
 * Handles choosing a payment type in the payment type sheet: it records the type on the sheet and
 * redraws the compose area for that type through PaymentTypeContent. It then tells the list
 * adapter which type is selected and refreshes the list so the rows redraw.
 */
package app.checkout;

import app.ui.adapters.PaymentTypeAdapter2;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import com.caltanor.core.model.PaymentType;
import app.ui.binding.FormBottomSheetBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentTypeSelectionHandler extends Lambda implements Function1 {
    public final PaymentTypeSheet owner;

    @Override
    public final Object invoke(Object o) {
        PaymentType type = (PaymentType) o;
        FormBottomSheetBinding binding = owner.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView.Adapter adapter = ((RecyclerView) binding.paymentTypesRecyclerView).getAdapter();
        // The adapter is read before the update; an adapter of a different type is left without
        // selectedType set.
        PaymentTypeAdapter2 typeAdapter = adapter instanceof PaymentTypeAdapter2 ? (PaymentTypeAdapter2) adapter : null;
        // Stored first, so the adapter below copies the same value.
        owner.selectedPaymentType = type;
        binding = owner.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ComposeView) binding.composeView).setContent(m0.b.c(1917597280, new PaymentTypeContent(owner, type), true));
        if (typeAdapter != null) {
            typeAdapter.selectedType = owner.selectedPaymentType;
        }

        binding = owner.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The adapter is fetched again and refreshed whatever its type, so any adapter redraws
        // with the new selection.
        RecyclerView.Adapter currentAdapter = ((RecyclerView) binding.paymentTypesRecyclerView).getAdapter();
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }

        return kotlin.Unit.INSTANCE;
    }

    public PaymentTypeSelectionHandler(PaymentTypeSheet owner) {
        super(1);
        this.owner = owner;
    }
}
