/*
 * Holds a payment group row's binding and its click callback, with the binding's root serving as
 * the item view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentTypeGroup;

import app.ui.binding.PaymentTypeGroupRecyclerItemBinding;

public final class PaymentTypeGroupViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;

    public final PaymentTypeGroupRecyclerItemBinding binding;
    public final kotlin.jvm.functions.Function1<PaymentTypeGroup, kotlin.Unit> onGroupClick;
    /** The same click action under the name the row's click listener reads. */
    public final kotlin.jvm.functions.Function1<PaymentTypeGroup, kotlin.Unit> onPaymentGroupClick;

    public PaymentTypeGroupViewHolder(PaymentTypeGroupRecyclerItemBinding binding, kotlin.jvm.functions.Function1<? super PaymentTypeGroup, kotlin.Unit> onGroupClick)
    {
        super(binding.getRoot());
        this.binding = binding;
        // The cast narrows the wildcard type so the callback can be invoked with a group directly;
        // the same object is then stored a second time below.
        this.onGroupClick = (kotlin.jvm.functions.Function1<PaymentTypeGroup, kotlin.Unit>) onGroupClick;
        this.onPaymentGroupClick = this.onGroupClick;
    }
}
