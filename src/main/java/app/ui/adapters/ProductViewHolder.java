package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.ProductListItem;

import app.ui.binding.ProductListItemBinding;
import lg.l_2;
import ag.p_2;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public final ProductListItemBinding binding;
    public final l_2<ProductListItem, p_2> onAddClick;
    public final l_2<ProductListItem, p_2> onRemoveClick;

    public static final int VIEW_TYPE = 0;

    public ProductViewHolder(ProductListItemBinding binding, l_2<? super ProductListItem, p_2> onAddClick, l_2<? super ProductListItem, p_2> onRemoveClick) {
        // The binding root must be a LinearLayout, and it becomes the holder's item view.
        super((LinearLayout) binding.rootView);
        this.binding = binding;
        // Narrows the wildcard callback types to the field types. A callback that accepts any
        // supertype of ProductListItem also accepts a ProductListItem.
        this.onAddClick = (l_2<ProductListItem, p_2>) onAddClick;
        this.onRemoveClick = (l_2<ProductListItem, p_2>) onRemoveClick;
    }
}
