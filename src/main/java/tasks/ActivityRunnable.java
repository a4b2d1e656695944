package tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.singletons.Cart;

import app.format.PriceFormatter;

/**
 * UI work of the cart screen (kind 7, its refreshCart): redraws the rows, which the adapter reads
 * from the Cart, the empty-cart view and the total on the cart button.
 */
public final class ActivityRunnable implements Runnable {
    public final CartActivity activity;
    public final int kind;

    public ActivityRunnable(CartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Cart cart = Cart.Companion.getInstance();
        RecyclerView.Adapter adapter = this.activity.binding.cartRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.activity.binding.emptyCartView.setVisibility(cart.getCartSize() == 0 ? View.VISIBLE : View.GONE);
        this.activity.binding.cartButton.setText(PriceFormatter.format(cart.getTotalPrice()));
    }
}
