/*
 * Long-pressing a product image starts a drag that carries the product as JSON text in plain-text
 * clip data under the label "product". The drag shadow is built from that image view.
 */
package app.ui.adapters;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.caltanor.core.products.model.Product;

import app.tabs.ProductDragShadowBuilder;
import app.ui.binding.ProductImageBinding;

public final class ProductLongClickListener implements View.OnLongClickListener {

    public final Product product;
    public final ProductViewHolder4 owner;

    public ProductLongClickListener(ProductViewHolder4 owner, Product product) {
        this.product = product;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View it) {
        String tag = "product";
        String content = this.product.toJson();
        ClipData data = ClipData.newPlainText(tag, content);

        ProductImageBinding binding = owner.binding;
        ImageView dragView = binding.imageView;
        View rootView = this.owner.binding.rootView;
        Context context = rootView.getContext();
        ProductDragShadowBuilder shadowBuilder = new ProductDragShadowBuilder(context, dragView);
        int sdkVersion = Build.VERSION.SDK_INT;
        ImageView dragView2 = binding.imageView;

        // startDrag is deprecated from API 24 on.
        if (sdkVersion >= 24) {
            // No local state and flags 0, so the drop target gets only the clip data.
            dragView2.startDragAndDrop(data, shadowBuilder, (Object) null, 0);
        } else {
            dragView2.startDrag(data, shadowBuilder, (Object) null, 0);
        }
        // Returning true marks the long press as consumed, so no click follows it.
        return true;
    }
}
