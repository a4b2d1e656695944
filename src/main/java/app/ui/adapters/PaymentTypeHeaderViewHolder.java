package app.ui.adapters;

import androidx.appcompat.widget.l_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a payment group header row (payment_type_recycler_header): binding.b is the card and
 * binding.c the header text.
 */
public final class PaymentTypeHeaderViewHolder extends RecyclerView.ViewHolder {
    public final l_2 binding;

    public PaymentTypeHeaderViewHolder(l_2 binding) {
        super(binding.b);
        this.binding = binding;
    }
}
