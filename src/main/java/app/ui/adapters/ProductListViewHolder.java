/*
 * Keeps a product-list row's binding and its optional callbacks. The first constructor callback is
 * stored as onProductClick and again as onListClick, and the second as onProductLongClick.
 * ProductListLongClickListener reads onProductClick, so a long press runs the first callback.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.ProductList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductListViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final com.facebook.j0_2 binding;
    public final Function1<ProductList, Unit> onProductClick;
    /**
     * Only stored here; the long-press listener does not read it.
     */
    public final Function1<ProductList, Unit> onProductLongClick;
    /** The row's delete button: the same callback as a long press (onProductClick). */
    public final Function1<ProductList, Unit> onListClick;

    public ProductListViewHolder(com.facebook.j0_2 binding, Function1<? super ProductList, Unit> function1, Function1<? super ProductList, Unit> function12) {
        super((LinearLayout) binding.b);
        this.binding = binding;
        this.onProductClick = (Function1<ProductList, Unit>) function1;
        this.onProductLongClick = (Function1<ProductList, Unit>) function12;
        this.onListClick = this.onProductClick;
    }

    static {
        VIEW_TYPE = 0;
    }
}
