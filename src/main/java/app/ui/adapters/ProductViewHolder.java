/*
 * Holds a product row binding and the add and remove callbacks that the row's buttons use.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.ProductListItem;

import app.ui.binding.ProductListItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public final ProductListItemBinding binding;
    public final Function1<ProductListItem, Unit> onAddClick;
    public final Function1<ProductListItem, Unit> onRemoveClick;
    /** The add button's callback under the name the shared click listener reads. */
    public final Function1<ProductListItem, Unit> onItemClick;

    public static final int VIEW_TYPE = 0;

    public ProductViewHolder(ProductListItemBinding binding, Function1<? super ProductListItem, Unit> onAddClick, Function1<? super ProductListItem, Unit> onRemoveClick) {
        // The binding's root must be a LinearLayout, or this cast throws.
        super((LinearLayout) binding.rootView);
        this.binding = binding;
        // Unchecked casts narrow the wildcard types; the callbacks are stored unchanged.
        this.onAddClick = (Function1<ProductListItem, Unit>) onAddClick;
        this.onRemoveClick = (Function1<ProductListItem, Unit>) onRemoveClick;
        // This is the same object as onAddClick, not a copy, so both fields always refer to one
        // callback.
        this.onItemClick = this.onAddClick;
    }
}
