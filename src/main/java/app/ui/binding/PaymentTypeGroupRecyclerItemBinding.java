/*
 * Holds the six views of one payment-group row. The constructor stores each argument unchanged,
 * and getRoot hands back the root view so a list adapter can use it as the row's item view.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of payment_type_group_recycler_item: a payment group row (check box, name, minimum
 * order value and image); the root is also the clickable container.
 */
public final class PaymentTypeGroupRecyclerItemBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkBox;
    public final ConstraintLayout containerLayout;
    public final TextView descriptionTextView;
    public final TextView minOrderValueTextView;
    public final ImageView paymentTypeImageView;

    /**
     * No argument is checked for null, so a missing view shows up only when code first touches
     * that field.
     */
    public PaymentTypeGroupRecyclerItemBinding(ConstraintLayout rootView, CheckBox checkBox, ConstraintLayout containerLayout,
            TextView descriptionTextView, TextView minOrderValueTextView, ImageView paymentTypeImageView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.descriptionTextView = descriptionTextView;
        this.minOrderValueTextView = minOrderValueTextView;
        this.paymentTypeImageView = paymentTypeImageView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
