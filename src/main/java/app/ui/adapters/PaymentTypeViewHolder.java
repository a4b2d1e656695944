package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentType;

import app.ui.binding.PaymentTypeBinding;

/**
 * Holder for one payment type row; it keeps the binding and a click callback that takes the
 * PaymentType.
 */
public final class PaymentTypeViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;

    public final PaymentTypeBinding binding;
    public final lg.l_2<PaymentType, ag.p_2> onPaymentTypeClick;

    public PaymentTypeViewHolder(PaymentTypeBinding binding, lg.l_2<? super PaymentType, ag.p_2> onPaymentTypeClick)
    {
        super(binding.rootView);
        this.binding = binding;
        this.onPaymentTypeClick = (lg.l_2<PaymentType, ag.p_2>) onPaymentTypeClick;
    }
}
