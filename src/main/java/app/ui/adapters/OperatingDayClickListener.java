/*
 * Click listener for one operating-day row. It captures the holder, the day and the position when
 * created. On click it passes the day and that captured position to the holder's listener
 * function, and does nothing when the holder has no listener.
 */
package app.ui.adapters;

import android.view.View;

import com.caltanor.core.model.OperatingDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OperatingDayClickListener implements View.OnClickListener {
    public final OperatingDayViewHolder holder;
    public final OperatingDay operatingDay;
    public final int position;

    public OperatingDayClickListener(OperatingDayViewHolder holder, OperatingDay operatingDay, int position) {
        this.holder = holder;
        this.operatingDay = operatingDay;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OperatingDayViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        OperatingDay day = this.operatingDay;
        Intrinsics.checkNotNullParameter(day, "$operatingDay");
        Function2<OperatingDay,Integer,Unit> listener = viewHolder.listener;
        if (listener != null) {
            // The position is the one fixed at construction; it is not re-read from the holder at
            // click time.
            listener.invoke(day, this.position);
        }

    }
}
