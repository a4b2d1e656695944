package com.google.firebase.concurrent;

import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.products.model.Product;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * UI step of the product detail screen (V2) that the shrinker placed in this package (kind 2): when
 * the related-products request answers without an error, its products replace the related list and
 * the list is redrawn; after an error the list stays as it was.
 */
public final class RelatedProductsUpdateV2 implements Runnable {
    private final String error;
    private final List<Product> products;
    private final Object target;
    private final int kind;

    public RelatedProductsUpdateV2(String error, List<Product> products, Object target, int kind) {
        this.error = error;
        this.products = products;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ProductDetailActivityV2 activity = (ProductDetailActivityV2) target;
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
