/*
 * Holds the views of one row of the card choice list, found once at inflation so that a row can be
 * filled and tapped without more lookups. inflate builds the row from its layout and looks up each
 * child by id. The constructor only stores what it is given, and getRoot hands back the container
 * for the list to attach.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import caltanor.fgl.com.maerainha.R;

/**
 * View binding of card_select_item: a saved card (or the "add new card" row) in the card payment
 * sheet: check box, brand image, generic card image, title and description; the root is the
 * clickable container.
 */
public final class CardItemBinding {
    public final ConstraintLayout container;
    public final CheckBox checkBox;
    public final ImageView paymentTypeImageView;
    public final ImageView noCardImageView;
    public final TextView titleTextView;
    public final TextView descriptionTextView;

    public CardItemBinding(ConstraintLayout container, CheckBox checkBox, ImageView paymentTypeImageView, ImageView noCardImageView,
            TextView titleTextView, TextView descriptionTextView) {
        this.container = container;
        this.checkBox = checkBox;
        this.paymentTypeImageView = paymentTypeImageView;
        this.noCardImageView = noCardImageView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
    }

    public ConstraintLayout getRoot() {
        return container;
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // but leaves adding it to the caller.
        View view = inflater.inflate(R.layout.card_select_item, parent, false);
        // The inflated root is the container itself, so it is cast rather than searched for.
        return new CardItemBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, R.id.checkBox),
                ViewBindings.findChildViewById(view, R.id.paymentTypeImageView), ViewBindings.findChildViewById(view, R.id.noCardImageView),
                ViewBindings.findChildViewById(view, R.id.titleTextView), ViewBindings.findChildViewById(view, R.id.descriptionTextView));
    }
}
