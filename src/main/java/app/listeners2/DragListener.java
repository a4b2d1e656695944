/*
 * Lets the product search screen accept dropped products. onDrag returns true for the drag
 * lifecycle events so the view keeps receiving them. On a drop it decodes the product from the
 * clip text, adds it to the cart with SEARCHING origin, logs the addition and redraws the view. A
 * SearchResultsRefresher is handed to the cart as the callback.
 */
package app.listeners2;

import android.content.ClipData;
import android.view.DragEvent;
import android.view.View;

import app.crm2.AnalyticsLogger;
import com.caltanor.core.activities.ProductsSearchActivity;
import com.caltanor.core.enums.OrderItemOrigin;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

import kotlin.jvm.internal.Intrinsics;

public final class DragListener implements View.OnDragListener {
    public final ProductsSearchActivity activity;

    public DragListener(ProductsSearchActivity productsSearchActivity) {
        this.activity = productsSearchActivity;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        int index = ProductsSearchActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        int action = dragEvent.getAction();
        boolean handled = true;
        // Actions 1 and 2 are DRAG_STARTED and DRAG_LOCATION, 3 is DROP, 4 is DRAG_ENDED, 5 is
        // DRAG_ENTERED and 6 is DRAG_EXITED; any other value returns false.
        if (action != 1 && action != 2) {
            if (action != 3) {
                if (action != 4 && action != 5 && action != 6) {
                    return false;
                }
                return handled;
            }
            // The drop must carry at least one clip item whose text is product JSON; a null text
            // throws here.
            ClipData.Item item = dragEvent.getClipData().getItemAt(0);
            Intrinsics.checkNotNullExpressionValue(item, "event.clipData.getItemAt(0)");
            CharSequence text = item.getText();
            String productJson = text.toString();
            Product product = Product.Companion.fromJson(productJson);
            Cart.addProduct(Cart.Companion.getInstance(), product, this.activity, OrderItemOrigin.SEARCHING, null, null, new SearchResultsRefresher(this.activity), 56);
            String appId = AnalyticsLogger.appId;
            AnalyticsLogger.logAddToCart(this.activity, product);
            view.invalidate();
            return handled;
        }
        return handled;
    }
}
