package callbacks;

import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.products.model.Product;

import tasks.ActivityRunnable;

/**
 * Runs on the UI thread after an amount was typed into a cart row (newAmount, for product): the
 * rows, the empty-cart view and the total are drawn again from the Cart, so a refused or capped
 * amount shows the amount the cart holds. The cursor stays at the end through LayoutChangeListener.
 */
public final class QuantityUpdateRunnable implements Runnable {
    public final int newAmount;
    public final CartActivity activity;
    public final Product product;

    public QuantityUpdateRunnable(int newAmount, CartActivity activity, Product product) {
        this.newAmount = newAmount;
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void run() {
        new ActivityRunnable(this.activity, 7).run();
    }
}
