/*
 * Holds a DayItemBinding whose root, cast to CardView, is the item view. It also holds an optional
 * day-and-position callback that OperatingDayClickListener invokes only when it is non-null.
 */
package app.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.OperatingDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.calendar.DayItemBinding;

public final class OperatingDayViewHolder extends RecyclerView.ViewHolder {

    public final Function2<OperatingDay,Integer,Unit> listener;

    public final DayItemBinding binding;


    public OperatingDayViewHolder(DayItemBinding DayItemBinding3,
                                   Function2<? super OperatingDay, ? super Integer, Unit> listener
    ) {
        super((CardView)DayItemBinding3.root);
        this.binding = DayItemBinding3;
        // The wildcard-typed function is narrowed by an unchecked cast.
        this.listener = (Function2<OperatingDay, Integer, Unit>) listener;
    }
}
