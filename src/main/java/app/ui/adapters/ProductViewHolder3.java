package app.ui.adapters;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Product;

import app.ui.binding.CartProductBinding;

/**
 * Cart product row. It only stores the binding and six callbacks; ProductAmountWatcher reads the
 * binding and onQuantityChanged from it.
 */
public final class ProductViewHolder3 extends RecyclerView.ViewHolder {

    public static final int TYPE_DEFAULT = 0;

    public final CartProductBinding binding;
    public final lg.l_2<Product, ag.p_2> onProductClick;
    public final lg.l_2<Product, ag.p_2> onProductAddClick;
    public final lg.l_2<Product, ag.p_2> onProductRemoveClick;
    public final lg.l_2<EditText, ag.p_2> onQuantityFocus;
    /**
     * ProductAmountWatcher treats null as no callback. Takes the product, an Integer and the
     * amount EditText.
     */
    public final lg.q_2<Product, Integer, EditText, ag.p_2> onQuantityChanged;
    public final lg.l_2<Product, ag.p_2> onProductLongClick;

    /**
     * The wildcard callback types are narrowed by unchecked casts so the fields can keep exact
     * types; generics are erased, so the casts do nothing at runtime.
     */
    public ProductViewHolder3(CartProductBinding binding, lg.l_2<? super Product, ag.p_2> onProductClick, lg.l_2<? super Product, ag.p_2> onProductAddClick, lg.l_2<? super Product, ag.p_2> onProductRemoveClick, lg.l_2<? super EditText, ag.p_2> onQuantityFocus, lg.q_2<? super Product, ? super Integer, ? super EditText, ag.p_2> onQuantityChanged, lg.l_2<? super Product, ag.p_2> onProductLongClick)
    {
        super(binding.rootView);
        this.binding = binding;
        this.onProductClick = (lg.l_2<Product, ag.p_2>) onProductClick;
        this.onProductAddClick = (lg.l_2<Product, ag.p_2>) onProductAddClick;
        this.onProductRemoveClick = (lg.l_2<Product, ag.p_2>) onProductRemoveClick;
        this.onQuantityFocus = (lg.l_2<EditText, ag.p_2>) onQuantityFocus;
        this.onQuantityChanged = (lg.q_2<Product, Integer, EditText, ag.p_2>) onQuantityChanged;
        this.onProductLongClick = (lg.l_2<Product, ag.p_2>) onProductLongClick;
    }
}
