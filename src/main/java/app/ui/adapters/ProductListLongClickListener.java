/*
 * Long-press handler for a product-list row. It passes the bound ProductList to the holder's
 * onProductClick, not to onProductLongClick. It returns true even when that callback is null, so
 * the long press is always reported as consumed and no click follows from it.
 */
package app.ui.adapters;

import android.view.View;

import com.caltanor.core.model.ProductList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductListLongClickListener implements View.OnLongClickListener {
    public final ProductList productList;
    public final ProductListViewHolder viewHolder;

    public ProductListLongClickListener(ProductListViewHolder viewHolder, ProductList productList) {
        this.viewHolder = viewHolder;
        this.productList = productList;
    }

    @Override
    public final boolean onLongClick(View view) {
        ProductListViewHolder holder = this.viewHolder;
        ProductList list = this.productList;
        Function1<ProductList, Unit> function1 = holder.onProductClick;
        if (function1 != null) {
            function1.invoke(list);
        }
        return true;
    }
}
