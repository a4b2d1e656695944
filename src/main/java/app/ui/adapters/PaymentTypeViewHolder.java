/*
 * Holds a payment type row's binding, whose root view becomes the item view, along with the
 * payment type click callback, narrowed from its wildcard type so it can be invoked directly.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentType;

import app.ui.binding.PaymentTypeBinding;

public final class PaymentTypeViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;

    public final PaymentTypeBinding binding;
    public final kotlin.jvm.functions.Function1<PaymentType, kotlin.Unit> onPaymentTypeClick;

    public PaymentTypeViewHolder(PaymentTypeBinding binding, kotlin.jvm.functions.Function1<? super PaymentType, kotlin.Unit> onPaymentTypeClick)
    {
        super(binding.rootView);
        this.binding = binding;
        this.onPaymentTypeClick = (kotlin.jvm.functions.Function1<PaymentType, kotlin.Unit>) onPaymentTypeClick;
    }
}
