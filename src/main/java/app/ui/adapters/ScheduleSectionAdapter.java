/*
 * Builds one section of a schedule list for a single operating day. The constructor hands the
 * superclass the slot item and header layouts. a() reports the slot count, b() and c() create
 * header and slot holders from a view, d() writes the day's display name into the header, and e()
 * fills one slot with its "start às end" text and colors. selectedTime is read on every e() call,
 * so changing it takes effect the next time each slot is rebound.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.j0_2;
import com.caltanor.core.model.OperatingDay;
import com.caltanor.core.model.OperatingTime;

import app.checkout.OperatingTimeSelectedCallback;
import app.auth.ui.ClickDispatcher;
import util.MapUtils;
import caltanor.fgl.com.maerainha.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleSectionAdapter extends yf.a {

    public final OperatingDay operatingDay;
    public OperatingTime selectedTime;
    public final Function1<OperatingTime, Unit> onTimeSelected;

    /**
     * operatingDay and context must be non-null; selectedTime may be null, and then no slot is
     * drawn as selected.
     */
    public ScheduleSectionAdapter(OperatingDay operatingDay, final Context context, OperatingTime selectedTime, OperatingTimeSelectedCallback onTimeSelected) {
        super(createSectionParameters());

        Intrinsics.checkNotNullParameter(operatingDay, "operatingDay");
        Intrinsics.checkNotNullParameter(context, "context");

        this.operatingDay = operatingDay;
        this.selectedTime = selectedTime;
        this.onTimeSelected = onTimeSelected;
    }

    // Item and header layouts of the section
    private static yf.c_2 createSectionParameters() {
        yf.c_2.a builder = new yf.c_2.a();
        builder.a = R.layout.schedule_grid_recycle_item;
        builder.b = R.layout.section_schedule_header;
        return new yf.c_2(builder);
    }

    @Override
    public int a() {
        // The section size equals the number of operating times of the day.
        return operatingDay.getOperatingTimes().size();
    }

    @Override
    public void d(RecyclerView.ViewHolder holder) {
        String title = this.operatingDay.getDisplayName();
        final SimpleTextViewHolder viewHolder = (SimpleTextViewHolder) holder;
        // A null display name throws here before the header is touched.
        Intrinsics.checkNotNullParameter(title, "title");
        viewHolder.binding.titleTextView.setText(title);
    }

    @Override
    public void e(RecyclerView.ViewHolder holder, int position) {

        final OperatingTimeViewHolder viewHolder = (OperatingTimeViewHolder) holder;
        // position indexes the day's operating times, within the count that a() reports.
        final OperatingTime operatingTime = (OperatingTime) operatingDay.getOperatingTimes().get(position);
        final OperatingTime selectedTime = this.selectedTime;
        Intrinsics.checkNotNullParameter(operatingTime, "operatingTime");
        final String startTimeString = MapUtils.formatTime(operatingTime.getStartTime());
        final String endTimeString = MapUtils.formatTime(operatingTime.getEndTime());

        j0_2 binding = viewHolder.binding;

        TextView textView = (TextView) binding.d_3;
        textView.setText(startTimeString + " às " + endTimeString);

        final boolean enabled = operatingTime.getEnabled();

        final View rootView = viewHolder.rootView;
        int cardBackground = 0; // set below
        if(enabled){
        
            System.out.print(operatingTime);
            
            final boolean selected = Intrinsics.areEqual(operatingTime, selectedTime);
            
            System.out.print(selected);
            
            // areEqual is null-safe and uses equals, so a null selectedTime matches no slot and an
            // equal copy of a slot counts as selected.
            boolean isSelected = Intrinsics.areEqual(operatingTime, selectedTime);
            
            int white = ContextCompat.getColor(rootView.getContext(), R.color.white);
            int colorAccent = ContextCompat.getColor(rootView.getContext(), R.color.app_color);
            int textColor = white;

            // Selected slots get white text on the accent card; the others get accent text on a
            // white card.
            if (isSelected) {
                cardBackground = colorAccent;
            } else {
                textColor = colorAccent;
                cardBackground = white;
            }

            ((TextView)binding.d_3).setTextColor(textColor);
            ((CardView) binding.c).setCardBackgroundColor(cardBackground);

            // A fresh listener on each bind carries the holder and the slot now shown.
            rootView.setOnClickListener(new ClickDispatcher(5, viewHolder, operatingTime));
            
            rootView.setClickable(true);
        }else{
            // Disabled slots get light gray text on white and stop taking clicks, which also
            // blocks a listener left from an earlier enabled bind.
            rootView.setClickable(false);

            int fillColor = ContextCompat.getColor(rootView.getContext(), R.color.white);
            int textColor = ContextCompat.getColor(rootView.getContext(), R.color.lightGray);

            ((TextView)binding.d_3).setTextColor(textColor);
            ((CardView)binding.c).setCardBackgroundColor(fillColor);
        }
    }

    @Override
    public OperatingTimeViewHolder c(final View view) {
        // A null view ends in a NullPointerException from the throw after the superclass call.
        if (view != null) {
            return new OperatingTimeViewHolder(view, this.onTimeSelected);
        }
        super.b(null);

        throw null;
    }

    @Override
    public RecyclerView.ViewHolder b(final View view) {
        // Header holders are built the same way, with the same null handling.
        if (view != null) {
            return new SimpleTextViewHolder(view);
        }
        super.b(null);

        throw null;
    }
}
