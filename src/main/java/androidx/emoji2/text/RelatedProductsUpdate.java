package androidx.emoji2.text;

import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.products.model.Product;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * UI step of the product detail screen that the shrinker placed in this package (kind 2): when
 * the related-products request answers without an error, its products replace the related list and
 * the list is redrawn; after an error the list stays as it was.
 */
public final class RelatedProductsUpdate implements Runnable {
    private final String error;
    private final List<Product> products;
    private final Object target;
    private final int kind;

    public RelatedProductsUpdate(String error, List<Product> products, Object target, int kind) {
        this.error = error;
        this.products = products;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ProductDetailActivity activity = (ProductDetailActivity) target;
        if (error == null && products != null) {
            activity.getRelatedProducts().clear();
            activity.getRelatedProducts().addAll(products);
            RecyclerView.Adapter adapter = activity.getBinding().relatedProductsRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
