/*
 * Runs when a PaymentTypeGroup is picked in the PaymentTypeBottomSheet list. It stores the group
 * as the sheet's selectedGroup and replaces the ComposeView content with a SelectedGroupContent
 * bound to the sheet. It copies the selection into the adapter when that adapter is a
 * PaymentTypeGroupAdapter, then redraws the whole list.
 */
package app.checkout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentTypeGroup;

import app.ui.adapters.PaymentTypeGroupAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentGroupSelectedAction extends Lambda implements Function1 {
    public final PaymentTypeBottomSheet owner;

    public PaymentGroupSelectedAction(PaymentTypeBottomSheet paymentTypeBottomSheet) {
        super(1);
        this.owner = paymentTypeBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        PaymentTypeGroup it = (PaymentTypeGroup) o;
        Intrinsics.checkNotNullParameter(it, "it");
        RecyclerView.Adapter adapter = ((RecyclerView) owner.binding.recyclerView).getAdapter();
        // Any other adapter type, or no adapter, gives null here. In that case only the stored
        // selection and the compose content change.
        PaymentTypeGroupAdapter paymentTypeGroupAdapter = adapter instanceof PaymentTypeGroupAdapter ? (PaymentTypeGroupAdapter) adapter : null;
        owner.selectedGroup = it;
        ((ComposeView) owner.binding.extraView).setContent(m0.b.c(-1494320819, new SelectedGroupContent(owner), true));
        if (paymentTypeGroupAdapter != null) {
            paymentTypeGroupAdapter.selectedGroup = owner.selectedGroup;
        }
        RecyclerView.Adapter adapter2 = ((RecyclerView) owner.binding.recyclerView).getAdapter();
        if (adapter2 != null) {
            // notifyDataSetChanged redraws every row, so both the previous and the new selected
            // rows refresh.
            adapter2.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
