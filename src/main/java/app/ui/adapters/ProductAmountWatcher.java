/*
 * Text watcher for a cart row's amount field. It forwards every change, with the product it was
 * made for, the holder's current adapter position and the field itself, to the holder's quantity
 * callback. The other two watcher hooks do nothing.
 */
package app.ui.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.caltanor.core.products.model.Product;
import com.caltanor.core.ui.ClearFocusEditText;

public final class ProductAmountWatcher implements TextWatcher {

    public final ProductViewHolder3 holder;
    public final Product product;

    public ProductAmountWatcher(ProductViewHolder3 holder, Product product)
    {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        kotlin.jvm.functions.Function3<Product, Integer, EditText, kotlin.Unit> onQuantityChanged = holder.onQuantityChanged;
        if (onQuantityChanged != null)
        {
            // Read at each change, so it follows the row's current position; it is
            // RecyclerView.NO_POSITION (-1) when the holder is not bound.
            Integer position = holder.getBindingAdapterPosition();
            ClearFocusEditText amountEditText = holder.binding.amountEditText;
            onQuantityChanged.invoke(product, position, amountEditText);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}
