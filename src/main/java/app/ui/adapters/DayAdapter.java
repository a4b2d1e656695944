/*
 * Shows one card per OperatingDay, labelled with the day of month and a three-letter Portuguese
 * weekday, both taken from the start time of the day's first operating time. The card equal to
 * selectedDay gets white text on the app color, and all others get gray text on a mixed
 * background. onCreateViewHolder builds each card's binding and gives the holder onDayClick.
 * onBindViewHolder fills the card and attaches an OperatingDayClickListener carrying the day and
 * its position.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.OperatingDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.text.PriceFormat;
import app.ui.calendar.DayItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.maerainha.R;

public final class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Compared by equals against each bound day; null leaves every card unselected. The adapter
     * only reads it while binding, so after it changes, the affected rows must be rebound before
     * their colors change.
     */
    public OperatingDay selectedDay;
    public final Function2<OperatingDay, Integer, Unit> onDayClick;
    /**
     * May be null; the adapter then reports zero items and binds nothing.
     */
    public final List<OperatingDay> days;

    /**
     * Stores the list as given, without copying, so later edits to it are seen by the next bind or
     * count.
     */
    public DayAdapter(ArrayList list, OperatingDay operatingDay, DaySelectionCallback function2) {
        this.days = list;
        this.selectedDay = operatingDay;
        this.onDayClick = function2;
    }

    @Override
    public int getItemCount() {
        List<OperatingDay> list = this.days;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OperatingDay operatingDay;
        List<OperatingDay> list2 = this.days;
        if (list2 != null) {
            operatingDay = list2.get(position);
        } else {
            operatingDay = null;
        }
        if (operatingDay != null) {
            OperatingDayViewHolder viewHolder = (OperatingDayViewHolder) holder;
            OperatingDay day = this.selectedDay;
            Calendar calendar = Calendar.getInstance();
            // Only the first operating time counts; an empty list makes CollectionsKt.first throw
            // NoSuchElementException during binding.
            calendar.setTime(CollectionsKt.first(operatingDay.getOperatingTimes()).getStartTime());
            // Field 7 is Calendar.DAY_OF_WEEK (1 is Sunday, 7 is Saturday) and field 5 is
            // Calendar.DAY_OF_MONTH, both read in the default time zone of Calendar.getInstance().
            int dayOfWeek = calendar.get(7);
            int dayOfMonth = calendar.get(5);
            DayItemBinding dayItemBinding = viewHolder.binding;
            // Days 1 to 9 pass through PriceFormat.join with "0" first; day 15 goes straight to
            // String.valueOf and shows "15".
            if (dayOfMonth < 10) {
                TextView days = (TextView) dayItemBinding.dayInNumberText;
                String paddedDay = PriceFormat.join("0", dayOfMonth);
                days.setText(paddedDay);
            } else {
                TextView days = (TextView) dayItemBinding.dayInNumberText;
                days.setText(String.valueOf(dayOfMonth));
            }
            String str = "";
            // Maps the weekday number to an abbreviation; for example, a start time on a Wednesday
            // gives 4 and "Qua". The default branch leaves the label untouched.
            switch (dayOfWeek) {
                case 1:
                    str = "Dom";
                    TextView days = (TextView) dayItemBinding.dayOfWeekText;
                    days.setText(str);
                    break;
                case 2:
                    str = "Seg";
                    TextView days_1 = (TextView) dayItemBinding.dayOfWeekText;
                    days_1.setText(str);
                    break;
                case 3:
                    str = "Ter";
                    TextView days_2 = (TextView) dayItemBinding.dayOfWeekText;
                    days_2.setText(str);
                    break;
                case 4:
                    str = "Qua";
                    TextView days_3 = (TextView) dayItemBinding.dayOfWeekText;
                    days_3.setText(str);
                    break;
                case 5:
                    str = "Qui";
                    TextView days_4 = (TextView) dayItemBinding.dayOfWeekText;
                    days_4.setText(str);
                    break;
                case 6:
                    str = "Sex";
                    TextView days_5 = (TextView) dayItemBinding.dayOfWeekText;
                    days_5.setText(str);
                    break;
                case 7:
                    str = "Sab";
                    TextView days_6 = (TextView) dayItemBinding.dayOfWeekText;
                    days_6.setText(str);
                    break;
                default:
                    break;
            }
            boolean isSelected = Intrinsics.areEqual(operatingDay, day);
            String currentTag = CoreApplication.currentTag;
            // Colors are resolved through the service locator's context rather than the card's.
            int white = ContextCompat.getColor(CoreApplication.serviceLocator.getContext(), R.color.white);
            int gray = ContextCompat.getColor(CoreApplication.serviceLocator.getContext(), R.color.cinza_texto);
            // Both branches set the text colors and the background tint, so a recycled card never
            // keeps the look of the day it showed before.
            if (isSelected) {
                TextView days = (TextView) dayItemBinding.dayOfWeekText;
                days.setTextColor(white);
                TextView days_7 = (TextView) dayItemBinding.dayInNumberText;
                days_7.setTextColor(white);
                CardView cardView = (CardView) dayItemBinding.root;
                Context context = CoreApplication.serviceLocator.getContext();
                int i = R.color.app_color;
                cardView.setBackgroundTintList(ContextCompat.getColorStateList(context, i));
            } else {
                TextView days = (TextView) dayItemBinding.dayOfWeekText;
                days.setTextColor(gray);
                TextView days_8 = (TextView) dayItemBinding.dayInNumberText;
                days_8.setTextColor(gray);
                CardView cardView2 = (CardView) dayItemBinding.root;
                Context context2 = CoreApplication.serviceLocator.getContext();
                int i2 = R.color.white_brown_mix;
                cardView2.setBackgroundTintList(ContextCompat.getColorStateList(context2, i2));
            }
            ((CardView) dayItemBinding.root).setOnClickListener(new OperatingDayClickListener(viewHolder, operatingDay, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A missing child is reported by its id name: i starts at dayInNumberText and switches to
        // dayOfWeekText only after the first lookup succeeds, so the exception names the first
        // view absent from day_recycler_item.
        View inflate = androidx.activity.result.d.d(parent, "parent", R.layout.day_recycler_item, parent, false);
        int i = R.id.dayInNumberText;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dayInNumberText);

        if (textView != null) {
            CardView cardView = (CardView) inflate;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.dayOfWeekText);
            if (textView2 != null) {
                // The root card fills two binding slots.
                DayItemBinding operatingDayItemBinding = new DayItemBinding(cardView, textView, cardView, textView2);
                return new OperatingDayViewHolder(operatingDayItemBinding, this.onDayClick);
            }
            i = R.id.dayOfWeekText;
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        NullPointerException nullPointerException = new NullPointerException(concat);
        throw nullPointerException;
    }
}
