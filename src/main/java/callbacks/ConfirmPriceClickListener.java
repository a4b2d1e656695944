package callbacks;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

/**
 * The confirm button of the cart screen's note dialog: stores the typed text as the product's
 * preference (an empty text clears it) and redraws the rows, whose note button shows the change.
 */
public final class ConfirmPriceClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final Product product;
    public final CartActivity activity;
    public final int kind;

    public ConfirmPriceClickListener(EditText input, Product product, CartActivity activity, int kind) {
        this.input = input;
        this.product = product;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Cart.Companion.getInstance().setPreference(this.product, this.input.getText().toString());
        RecyclerView.Adapter adapter = this.activity.binding.cartRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
