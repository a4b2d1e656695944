/*
 * Confirms an edited product note during order editing. It saves the EditText text as the
 * product's preference in the cart singleton and then redraws the products list so the change
 * shows.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OfferItemBinding;

import com.caltanor.core.activities.OrderEditingCheckoutActivity;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

public final class ProductEditClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final Product product;
    public final OrderEditingCheckoutActivity activity;

    public ProductEditClickListener(EditText input, Product product, OrderEditingCheckoutActivity activity) {
        this.input = input;
        this.product = product;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultIndex = OrderEditingCheckoutActivity.DEFAULT_INDEX;
        EditText input = this.input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$input");
        Product product = this.product;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "$product");
        OrderEditingCheckoutActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The preference is stored before the adapter is notified, so the rebound rows read the
        // new text.
        Cart cart = Cart.Companion.getInstance();
        String orderText = input.getText().toString();
        cart.setPreference(product, orderText);
        OfferItemBinding binding = activity.binding;
        if (binding != null) {
            // notifyDataSetChanged rebinds every row. A list without an adapter is left alone,
            // while a missing binding throws after the preference has already been saved.
            RecyclerView r1 = (RecyclerView) binding.productsList;
            RecyclerView.Adapter adapter = r1.getAdapter();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
