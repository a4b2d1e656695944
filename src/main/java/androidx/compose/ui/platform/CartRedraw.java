package androidx.compose.ui.platform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.singletons.Cart;

import app.format.PriceFormatter;

/**
 * UI work of the cart screen that the shrinker placed in this package (kind 4): redraws the rows,
 * which the adapter reads from the Cart, the empty-cart view and the total.
 */
public final class CartRedraw implements Runnable {
    private final Object target;
    private final int kind;

    public CartRedraw(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CartActivityV2 activity = (CartActivityV2) target;
        Cart cart = Cart.Companion.getInstance();
        RecyclerView.Adapter adapter = activity.binding.cartRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        activity.binding.emptyCartView.setVisibility(cart.getCartSize() == 0 ? View.VISIBLE : View.GONE);
        activity.binding.totalLabel.setText(PriceFormatter.format(cart.getTotalPrice()));
    }
}
