/*
 * Lists orders as cards with optional rate and chat buttons. The constructor stores three order
 * callbacks and a chatEnabled flag. After checking that all nine required children exist,
 * onCreateViewHolder passes these with the bound views to each OrderViewHolder. onBindViewHolder
 * fills the card from the Order at its position and wires three listeners, each built from the
 * holder and the order: DispatchingClickListener on the rate button, ProductActionListener on the
 * card and ClickDispatcher on the chat button. The rate and chat buttons are hidden unless the
 * order allows them.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.caltanor.core.orders.activities.ChatClickCallback;
import com.caltanor.core.orders.activities.OrderClickCallback;
import com.caltanor.core.orders.activities.RateClickCallback;
import com.caltanor.core.orders.model.Order;

import java.util.List;
import java.util.Locale;

import app.auth.ui.ClickDispatcher;
import app.feedback.DispatchingClickListener;
import app.ui.binding.OrderItemBinding;
import app.format.PriceFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import caltanor.fgl.com.maerainha.R;

public final class OrderListAdapter extends RecyclerView.Adapter {
    public final boolean chatEnabled;
    public final List<Order> orders;
    public final Function1<Order, Unit> onChatClick;
    public final Function1<Order, Unit> onOrderClick;
    public final Function1<Order, Unit> onRateClick;

    /**
     * The list and callbacks are stored as given; the OrderClickCallback, ChatClickCallback and
     * RateClickCallback arguments are kept as Function1<Order, Unit> fields.
     */
    public OrderListAdapter(List orders, OrderClickCallback onOrderClick, ChatClickCallback onChatClick,
            RateClickCallback onRateClick, boolean chatEnabled) {
        this.orders = orders;
        this.onOrderClick = onOrderClick;
        this.onChatClick = onChatClick;
        this.onRateClick = onRateClick;
        this.chatEnabled = chatEnabled;
    }

    @Override
    public final int getItemCount() {
        // orders must be non-null, since size() is called on it directly.
        return this.orders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.activity.result.d.d(parent, "parent", R.layout.order_info_recyclerview_item, parent, false);
        // missingId tracks the child being looked up, so the exception below names the first one
        // that is missing.
        int missingId = R.id.addressTextView;
        TextView addressTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.addressTextView);
        if (addressTextView != null) {
            missingId = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, R.id.cardView);
            if (cardView != null) {
                missingId = R.id.chatButton;
                ImageButton chatButton = (ImageButton) ViewBindings.findChildViewById(itemView, R.id.chatButton);
                if (chatButton != null) {
                    missingId = R.id.deliveryDateTimeTextView;
                    TextView deliveryDateTimeTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.deliveryDateTimeTextView);
                    if (deliveryDateTimeTextView != null) {
                        missingId = R.id.deliveryMonthTimeTextView;
                        TextView deliveryMonthTimeTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.deliveryMonthTimeTextView);
                        if (deliveryMonthTimeTextView != null) {
                            missingId = R.id.orderNumberTextView;
                            TextView orderNumberTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.orderNumberTextView);
                            if (orderNumberTextView != null) {
                                missingId = R.id.rateOrderButton;
                                ImageButton rateOrderButton = (ImageButton) ViewBindings.findChildViewById(itemView, R.id.rateOrderButton);
                                if (rateOrderButton != null) {
                                    missingId = R.id.statusTextView;
                                    TextView statusTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.statusTextView);
                                    if (statusTextView != null) {
                                        missingId = R.id.totalPriceTextView;
                                        TextView totalPriceTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.totalPriceTextView);
                                        if (totalPriceTextView != null) {
                                            OrderItemBinding itemBinding = new OrderItemBinding((ConstraintLayout) itemView,
                                                    addressTextView, cardView, chatButton, deliveryDateTimeTextView,
                                                    deliveryMonthTimeTextView, orderNumberTextView, rateOrderButton,
                                                    statusTextView, totalPriceTextView);
                                            // The holder receives the callbacks and chatEnabled;
                                            // onBindViewHolder later reads the holder's
                                            // showActions flag when deciding on the chat button.
                                            return new OrderViewHolder(itemBinding, this.onOrderClick, this.onRateClick,
                                                    this.onChatClick, this.chatEnabled);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast assumes holders only come from onCreateViewHolder.
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        Order order = this.orders.get(i);
        OrderItemBinding binding = orderViewHolder.binding;
        // The order number follows a fixed prefix, so number 1234 becomes "Pedido Nº 1234".
        binding.orderNumberTextView.setText("Pedido Nº " + order.getNumber());
        // Drive-thru orders show a fixed store pickup text instead of an address.
        String str = order.isDrivethru() ? "Retirada em loja" : order.getAddress();
        binding.addressTextView.setText(str);
        ((TextView) binding.totalPriceTextView).setText(PriceFormatter.format(Double.valueOf(order.getTotalPrice())));
        ((TextView) binding.deliveryDateTimeTextView).setText(order.getDeliveryDateTimeRangeString());
        TextView textView2 = (TextView) binding.deliveryMonthTimeTextView;
        String deliveryMonthTimeRangeString = order.getDeliveryMonthTimeRangeString();
        // Uppercasing uses the device's default locale, so the result can differ between locales,
        // for example for the letter i under Turkish rules.
        Locale locale = Locale.getDefault();
        String upperCase = deliveryMonthTimeRangeString.toUpperCase(locale);
        textView2.setText(upperCase);
        String displayName = order.getStatus().getDisplayName();
        TextView statusTextView = binding.statusTextView;
        statusTextView.setText(displayName);
        // Color.parseColor throws IllegalArgumentException if the status colour string cannot be
        // parsed, so every status must carry a valid colour such as "#RRGGBB".
        statusTextView.setTextColor(Color.parseColor(order.getStatus().getColor()));
        boolean canRate = order.getCanRate();
        View rateOrderButton = binding.rateOrderButton;
        // The rate button appears only when the order can be rated and its rating has not expired;
        // if either check fails, it is hidden with 8 (View.GONE) and no listener is set.
        if (canRate && order.getHasNotExpiratedRate()) {
            View imageButton = (ImageButton) rateOrderButton;
            imageButton.setVisibility(0);
            imageButton.setOnClickListener(new DispatchingClickListener(7, orderViewHolder, order));
        } else {
            View imageButton3 = (ImageButton) rateOrderButton;
            imageButton3.setVisibility(8);
        }
        ((CardView) binding.cardView).setOnClickListener(new ProductActionListener(5, orderViewHolder, order));
        // The chat button needs both the holder's showActions flag and the order's getCanChat;
        // otherwise it is hidden.
        View chatButton = binding.chatButton;
        if (orderViewHolder.showActions && order.getCanChat()) {
            View imageButton4 = (ImageButton) chatButton;
            imageButton4.setVisibility(0);
            imageButton4.setOnClickListener(new ClickDispatcher(6, orderViewHolder, order));
        } else {
            View imageButton5 = (ImageButton) chatButton;
            imageButton5.setVisibility(8);
        }
    }
}
