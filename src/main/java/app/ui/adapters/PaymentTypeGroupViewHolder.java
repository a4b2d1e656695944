package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentTypeGroup;

import app.ui.binding.PaymentTypeGroupRecyclerItemBinding;

/**
 * Holder for one payment type group row. onGroupClick is the adapter's onGroupSelected, passed in
 * when the adapter creates the holder.
 */
public final class PaymentTypeGroupViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;

    public final PaymentTypeGroupRecyclerItemBinding binding;
    public final lg.l_2<PaymentTypeGroup, ag.p_2> onGroupClick;

    public PaymentTypeGroupViewHolder(PaymentTypeGroupRecyclerItemBinding binding, lg.l_2<? super PaymentTypeGroup, ag.p_2> onGroupClick)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.onGroupClick = (lg.l_2<PaymentTypeGroup, ag.p_2>) onGroupClick;
    }
}
