/*
 * Shows time slots as cards, tinting the slot equal to selectedTime and greying out disabled
 * slots. onCreateViewHolder builds a card holder that carries the click callback. onBindViewHolder
 * writes the slot's start and end times and sets colours and clickability from its enabled and
 * selected state. A null list shows nothing.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.OperatingTimeItemBinding;
import androidx.viewbinding.ViewBindings;
import util.MapUtils;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.OperatingTime;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import caltanor.fgl.com.maerainha.R;

public final class OperatingTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<OperatingTime> operatingTimes;

    /**
     * Compared with equals at bind time, so a new selection only shows on cards bound after it is
     * set; null leaves every card unselected.
     */
    public OperatingTime selectedTime;

    public final Function1<OperatingTime, Unit> onTimeClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = androidx.activity.result.d.d(viewGroup, "parent", R.layout.delivery_time_recycler_item, viewGroup, false);
        CardView cardView = (CardView) view;
        TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.timeText);
        // A layout without the time text view fails here with that view's resource name.
        if (timeText == null) {
            String resourceName = view.getResources().getResourceName(R.id.timeText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The CardView is both the root and the card whose tint and clickability change on bind.
        OperatingTimeItemBinding binding = new OperatingTimeItemBinding(cardView, cardView, timeText, 6);
        return new OperatingTimeViewHolder2(binding, onTimeClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A null list or a null entry leaves the holder as it is, with no text, colours or
        // listener set.
        if (operatingTimes == null) {
            return;
        }
        OperatingTime operatingTime = operatingTimes.get(i);
        if (operatingTime == null) {
            return;
        }
        OperatingTimeViewHolder2 holder = (OperatingTimeViewHolder2) viewHolder;
        OperatingTime selectedTime = this.selectedTime;
        // The two formatted times are joined with " às ", so start S and end E show as "S às E".
        String start = MapUtils.formatTime(operatingTime.getStartTime());
        String end = MapUtils.formatTime(operatingTime.getEndTime());
        ((TextView) holder.binding.timeTextView).setText(start + " às " + end);
        if (operatingTime.getEnabled()) {
            boolean selected = operatingTime.equals(selectedTime);
            String tag = CoreApplication.TAG;
            int whiteColor = ContextCompat.getColor(CoreApplication.Companion.getContext(), R.color.white);
            int gray = ContextCompat.getColor(CoreApplication.Companion.getContext(), R.color.cinza_texto);
            // Selected slots get white text on the app colour; unselected ones get grey text on
            // the white-brown mix tint.
            if (selected) {
                ((TextView) holder.binding.timeTextView).setTextColor(whiteColor);
                ((CardView) holder.binding.cardView).setBackgroundTintList(
                        ContextCompat.getColorStateList(CoreApplication.Companion.getContext(), R.color.app_color)
                );
            } else {
                ((TextView) holder.binding.timeTextView).setTextColor(gray);
                ((CardView) holder.binding.cardView).setBackgroundTintList(
                        ContextCompat.getColorStateList(CoreApplication.Companion.getContext(), R.color.white_brown_mix)
                );
            }
            ((CardView) holder.binding.cardView).setOnClickListener(new ClickHandler(3, holder, operatingTime));
            ((CardView) holder.binding.cardView).setClickable(true);
        } else {
            // Disabled: clickable is turned off so taps are ignored, even if a listener remains
            // from an earlier bind of this recycled card.
            CardView cardView = (CardView) holder.binding.cardView;
            cardView.setClickable(false);
            String tag = CoreApplication.TAG;
            int whiteColor = ContextCompat.getColor(CoreApplication.Companion.getContext(), R.color.white);
            int lightGray = ContextCompat.getColor(CoreApplication.Companion.getContext(), R.color.lightGray);
            ((TextView) holder.binding.timeTextView).setTextColor(lightGray);
            // The tint is cleared first so it cannot override the plain white background set next.
            cardView.setBackgroundTintList(null);
            cardView.setCardBackgroundColor(whiteColor);
        }
    }

    @Override
    public int getItemCount() {
        // Zero items when the list is null.
        return operatingTimes != null ? operatingTimes.size() : 0;
    }

    public OperatingTimeAdapter(List<OperatingTime> operatingTimes, OperatingTime selectedTime, OperatingTimeCallback onTimeClick) {
        this.operatingTimes = operatingTimes;
        this.selectedTime = selectedTime;
        this.onTimeClick = onTimeClick;
    }
}
