package app.ui.calendar;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of day_recycler_item: the day card (root and card are the same view), the day of
 * the month and the short weekday name.
 */
public final class DayItemBinding {
    public final CardView root;
    public final TextView dayInNumberText;
    public final CardView card;
    public final TextView dayOfWeekText;

    public DayItemBinding(CardView root, TextView dayInNumberText, CardView card, TextView dayOfWeekText) {
        this.root = root;
        this.dayInNumberText = dayInNumberText;
        this.card = card;
        this.dayOfWeekText = dayOfWeekText;
    }
}
