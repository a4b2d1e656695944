/*
 * Holds an order row's binding, whose root is the item view, together with three Order callbacks
 * for selecting, acting on and cancelling an order, and a flag for showing actions. The wildcard
 * callback types are cast to plain Function1 fields, and the holder binds nothing itself.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.orders.model.Order;

import kotlin.Unit;
import app.ui.binding.OrderItemBinding;
import kotlin.jvm.functions.Function1;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final OrderItemBinding binding;
    public final Function1<Order, Unit> onOrderSelected;
    public final Function1<Order, Unit> onOrderAction;
    public final Function1<Order, Unit> onOrderCancel;
    public final boolean showActions;

    public OrderViewHolder(OrderItemBinding orderItemBinding, Function1<? super Order, Unit> onOrderSelected,
            Function1<? super Order, Unit> onOrderAction, Function1<? super Order, Unit> onOrderCancel,
            boolean showActions) {
        super(orderItemBinding.root);
        this.binding = orderItemBinding;
        this.onOrderSelected = (Function1<Order, Unit>) onOrderSelected;
        this.onOrderAction = (Function1<Order, Unit>) onOrderAction;
        this.onOrderCancel = (Function1<Order, Unit>) onOrderCancel;
        this.showActions = showActions;
    }
}
