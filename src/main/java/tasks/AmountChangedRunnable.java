package tasks;

import androidx.compose.ui.platform.CartRedraw;

import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.products.model.Product;

/**
 * The V2 cart's twin of QuantityUpdateRunnable: after an amount was typed (newAmount, for product)
 * the rows, the empty-cart view and the total are drawn again from the Cart.
 */
public final class AmountChangedRunnable implements Runnable {
    public final int newAmount;
    public final CartActivityV2 activity;
    public final Product product;

    public AmountChangedRunnable(int newAmount, CartActivityV2 activity, Product product) {
        this.newAmount = newAmount;
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void run() {
        new CartRedraw(this.activity, 4).run();
    }
}
