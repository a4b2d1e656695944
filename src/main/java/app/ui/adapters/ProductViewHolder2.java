/*
 * Holds one offer card for OfferListAdapter: the binding's CardView becomes the item view, and the
 * click function is kept under two field names; bindOriginalPrice fills in the original price.
 */
package app.ui.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.products.model.Product;

import kotlin.Unit;
import app.ui.binding.OfferItemBinding;
import app.ui.text.TextStyler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.format.PriceFormatter;

import caltanor.fgl.com.maerainha.R;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final OfferItemBinding binding;
    public final Function1<Product, Unit> onItemClick;
    /** onItemClick as the card's click listener reads it. */
    public final Function1<Product, Unit> onProductClick;

    public ProductViewHolder2(OfferItemBinding offerItemBinding, Function1<? super Product, Unit> onItemClick) {
        super((CardView) offerItemBinding.cardView);
        this.binding = offerItemBinding;
        this.onItemClick = (Function1<Product, Unit>) onItemClick;
        this.onProductClick = this.onItemClick;
    }

    /**
     * Sets the text to by_x with the price formatted from a boxed Double, then strikes through the
     * part matching PriceFormatter.format(d) on the primitive value; a null result passes an empty
     * string.
     */
    public final void bindOriginalPrice(double d) {
        String str = CoreApplication.currentTag;
        Context context = CoreApplication.ServiceLocator.getContext();
        OfferItemBinding offerItemBinding = this.binding;
        ((TextView) offerItemBinding.originalPriceTextView).setText(context.getString(R.string.by_x, PriceFormatter.format(Double.valueOf(d))));
        TextView originalPriceTextView = (TextView) offerItemBinding.originalPriceTextView;
        Intrinsics.checkNotNullExpressionValue(originalPriceTextView, "viewBinding.originalPriceTextView");
        String formatted = PriceFormatter.format(d);
        TextStyler.strikeThrough(originalPriceTextView, formatted == null ? "" : formatted);
    }
}
