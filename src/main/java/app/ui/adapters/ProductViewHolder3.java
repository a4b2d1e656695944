/*
 * Holds a cart product row's binding plus the callbacks its views report to: product click, add,
 * remove, long click, focus on the quantity field, and quantity changes. The holder runs none of
 * them itself; listeners such as the amount watcher read these fields and invoke them. The
 * constructor narrows each wildcard function type with an unchecked cast, so the fields can be
 * called with exact types.
 */
package app.ui.adapters;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Product;

import app.ui.binding.CartProductBinding;

public final class ProductViewHolder3 extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;

    public final CartProductBinding binding;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductClick;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductAddClick;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductRemoveClick;
    public final kotlin.jvm.functions.Function1<EditText, kotlin.Unit> onQuantityFocus;
    /**
     * May be null; the amount watcher checks for that and skips the call, and otherwise passes the
     * row's adapter position as the Integer.
     */
    public final kotlin.jvm.functions.Function3<Product, Integer, EditText, kotlin.Unit> onQuantityChanged;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductLongClick;

    public ProductViewHolder3(CartProductBinding binding, kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductClick, kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductAddClick, kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductRemoveClick, kotlin.jvm.functions.Function1<? super EditText, kotlin.Unit> onQuantityFocus, kotlin.jvm.functions.Function3<? super Product, ? super Integer, ? super EditText, kotlin.Unit> onQuantityChanged, kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductLongClick)
    {
        super(binding.rootView);
        this.binding = binding;
        this.onProductClick = (kotlin.jvm.functions.Function1<Product, kotlin.Unit>) onProductClick;
        this.onProductAddClick = (kotlin.jvm.functions.Function1<Product, kotlin.Unit>) onProductAddClick;
        this.onProductRemoveClick = (kotlin.jvm.functions.Function1<Product, kotlin.Unit>) onProductRemoveClick;
        this.onQuantityFocus = (kotlin.jvm.functions.Function1<EditText, kotlin.Unit>) onQuantityFocus;
        this.onQuantityChanged = (kotlin.jvm.functions.Function3<Product, Integer, EditText, kotlin.Unit>) onQuantityChanged;
        this.onProductLongClick = (kotlin.jvm.functions.Function1<Product, kotlin.Unit>) onProductLongClick;
    }
}
