package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of delivery_time_recycler_item: the card (root and cardView are the same view) and
 * the time window text. kind is the merged class's layout code and is not read.
 */
public final class OperatingTimeItemBinding {
    public final CardView root;
    public final CardView cardView;
    public final TextView timeTextView;

    public OperatingTimeItemBinding(CardView root, CardView cardView, TextView timeTextView, int kind) {
        this.root = root;
        this.cardView = cardView;
        this.timeTextView = timeTextView;
    }
}
