/*
 * Carries the ten views of one order-history row so a list adapter can fill them without repeated
 * lookups. The constructor only stores each argument in the final field of the same name; it
 * neither finds nor checks any view. The caller must therefore pass views taken from one inflated
 * row, in the declared parameter order.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding the shrinker merged across layouts. For an order row of the order history
 * (order_info_recyclerview_item): number, address, total, delivery day and time, status, and the
 * rate and chat buttons.
 */
public final class OrderItemBinding {
    public final ConstraintLayout root;
    public final TextView addressTextView;
    public final CardView cardView;
    public final ImageButton chatButton;
    public final TextView deliveryDateTimeTextView;
    public final TextView deliveryMonthTimeTextView;
    public final TextView orderNumberTextView;
    public final ImageButton rateOrderButton;
    public final TextView statusTextView;
    public final TextView totalPriceTextView;

    /**
     * Parameters after root run in alphabetical order, not screen order. Two TextViews or two
     * ImageButtons swapped by a caller still compile but fill the wrong view.
     */
    public OrderItemBinding(ConstraintLayout root, TextView addressTextView, CardView cardView, ImageButton chatButton,
            TextView deliveryDateTimeTextView, TextView deliveryMonthTimeTextView, TextView orderNumberTextView,
            ImageButton rateOrderButton, TextView statusTextView, TextView totalPriceTextView) {
        this.root = root;
        this.addressTextView = addressTextView;
        this.cardView = cardView;
        this.chatButton = chatButton;
        this.deliveryDateTimeTextView = deliveryDateTimeTextView;
        this.deliveryMonthTimeTextView = deliveryMonthTimeTextView;
        this.orderNumberTextView = orderNumberTextView;
        this.rateOrderButton = rateOrderButton;
        this.statusTextView = statusTextView;
        this.totalPriceTextView = totalPriceTextView;
    }
}
