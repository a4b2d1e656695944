/*
 * Dialog click listener whose job is set by the constructor used. The (EditText, Product)
 * constructor sets mode 0, which saves the input's text as the product's preference in the cart.
 * The (InputMethodManager, EditText) constructor sets mode 1, which hides the soft keyboard for
 * the input's window. The clicked button index is ignored in both modes.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.caltanor.core.activities.ProductDetailActivityV2;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int mode;

    /**
     * Holds the Product in mode 0 and the InputMethodManager in mode 1. The cast in onClick relies
     * on mode matching the constructor that set it.
     */
    public final Object payload;

    public final EditText input;

    public DialogActionListener(EditText editText, Product product) {
        this.mode = 0;
        this.input = editText;
        this.payload = product;
    }

    public DialogActionListener(InputMethodManager inputMethodManager, EditText editText) {
        this.mode = 1;
        this.payload = inputMethodManager;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i10 = this.mode;
        EditText editText = this.input;
        Object obj = this.payload;
        switch (i10) {
            case 0:
                int i11 = ProductDetailActivityV2.$stable;
                Intrinsics.checkNotNullParameter(editText, "$input");
                Intrinsics.checkNotNullParameter((Product) obj, "$product");
                Cart.Companion.getInstance().setPreference((Product) obj, editText.getText().toString());
                break;
            default:
                InputMethodManager inputMethodManager = (InputMethodManager)obj;
                Intrinsics.checkNotNullParameter(inputMethodManager, "$imm");
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                break;
        }
    }
}
