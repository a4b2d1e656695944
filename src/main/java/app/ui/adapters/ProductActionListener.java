package app.ui.adapters;

import android.view.View;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.orders.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row click of two lists; kind decides how holder and item are read. 3: an installment row picks
 * that installment (InstallmentViewHolder.onSelect). 5: an order row opens that order
 * (OrderViewHolder.onOrderSelected).
 */
public final class ProductActionListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    public ProductActionListener(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                Function1<PaymentType.Installment, Unit> onSelect = ((InstallmentViewHolder) holder).onSelect;
                if (onSelect != null) {
                    onSelect.invoke((PaymentType.Installment) item);
                }
                return;
            }
            default: {
                Function1<Order, Unit> onOrderSelected = ((OrderViewHolder) holder).onOrderSelected;
                if (onOrderSelected != null) {
                    onOrderSelected.invoke((Order) item);
                }
            }
        }
    }
}
