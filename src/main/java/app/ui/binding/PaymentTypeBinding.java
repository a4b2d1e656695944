package app.ui.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of payment_type_recycler_item: a payment type row (check box, name, minimum order
 * value and image); the root is also the clickable container.
 */
public final class PaymentTypeBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkBox;
    public final ConstraintLayout container;
    public final TextView descriptionTextView;
    public final TextView minOrderValueTextView;
    public final ImageView paymentTypeImageView;

    public PaymentTypeBinding(ConstraintLayout rootView, CheckBox checkBox, ConstraintLayout container, TextView descriptionTextView,
            TextView minOrderValueTextView, ImageView paymentTypeImageView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.container = container;
        this.descriptionTextView = descriptionTextView;
        this.minOrderValueTextView = minOrderValueTextView;
        this.paymentTypeImageView = paymentTypeImageView;
    }
}
