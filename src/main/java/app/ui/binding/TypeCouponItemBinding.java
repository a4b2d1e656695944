package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the "no coupon" row's views (type_coupon_list_item_recycler): the layout, its label, its
 * check box and the outlined container; kind is the caller's layout number.
 */
public final class TypeCouponItemBinding {
    public final View layout;
    public final TextView cardNumber;
    public final View checkBox;
    public final View containerLayout;
    public final int kind;

    public TypeCouponItemBinding(View layout, TextView cardNumber, View checkBox, View containerLayout, int kind) {
        this.layout = layout;
        this.cardNumber = cardNumber;
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.kind = kind;
    }
}
