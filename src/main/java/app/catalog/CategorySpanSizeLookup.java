/*
 * Gives span sizes for the products grid. Rows of view type 4 always span 3 columns. On the
 * category with id 0, rows of view type 1 span 3 as well. Every other row takes 1 column. View
 * types are read from whatever adapter is currently set on the fragment's recycler view.
 */
package app.catalog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeBinding;
import com.caltanor.core.products.model.Category;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SectionedProductsFragment fragment;

    public CategorySpanSizeLookup(SectionedProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        Boolean bool;
        Boolean bool2;
        Category category = (Category) this.fragment.getViewModel().getCategory().getValue();
        // Only the category with id 0 gives type 1 the full width. Elsewhere, type 1 falls through
        // to the type-4 check and gets span 1.
        if (category != null && category.getId() == 0) {
            HomeBinding binding = this.fragment.binding;
            if (binding == null) {
                // binding is null until the view exists, so a lookup made before that throws the
                // Kotlin uninitialised-property exception instead of returning a size.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            if (adapter != null) {
                bool2 = Boolean.valueOf(adapter.getItemViewType(position) == 1);
            } else {
                bool2 = null;
            }
            if (bool2 != null && bool2.booleanValue()) {
                return 3;
            }
        }
        HomeBinding binding2 = this.fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter2 = binding2.recyclerView.getAdapter();
        if (adapter2 != null) {
            bool = Boolean.valueOf(adapter2.getItemViewType(position) == 4);
        } else {
            bool = null;
        }
        // With no adapter the result is null, which also yields span 1. For example, a type 2 row
        // gives 1 and a type 4 row gives 3.
        if (bool == null || !bool.booleanValue()) {
            return 1;
        }
        return 3;
    }
}
