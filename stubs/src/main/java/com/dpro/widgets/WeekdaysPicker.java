package com.dpro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for WeekdaysPicker (com.dpro.widgets), which no registry here serves: a row of seven
 * day toggles, Sunday first. Days are java.util.Calendar values (SUNDAY = 1 .. SATURDAY = 7).
 */
public class WeekdaysPicker extends LinearLayout {
    private static final String[] LABELS = {"D", "S", "T", "Q", "Q", "S", "S"};
    private final ToggleButton[] toggles = new ToggleButton[7];
    private OnWeekdaysChangeListener listener;

    public interface OnWeekdaysChangeListener {
        void onChange(View view, int clickedDayOfWeek, List<Integer> selectedDays);
    }

    public WeekdaysPicker(Context context) {
        this(context, null);
    }

    public WeekdaysPicker(Context context, AttributeSet attrs) {
        // The attributes reach only LinearLayout, so none of the library's own picker attributes
        // (colors, Sunday-first order, weekend display) are read here, and the row is always
        // Sunday first with fixed one-letter labels.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            final int day = Calendar.SUNDAY + i;
            ToggleButton toggle = new ToggleButton(context);
            toggle.setText(LABELS[i]);
            toggle.setTextOn(LABELS[i]);
            toggle.setTextOff(LABELS[i]);
            toggle.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChange(this, day, getSelectedDays());
                }
            });
            toggles[i] = toggle;
            addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnWeekdaysChangeListener(OnWeekdaysChangeListener listener) {
        this.listener = listener;
    }

    /** Checks exactly the given days. */
    public void setSelectedDays(List<Integer> days) {
        for (int i = 0; i < 7; i++) {
            toggles[i].setChecked(days.contains(Calendar.SUNDAY + i));
        }
    }

    public List<Integer> getSelectedDays() {
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (toggles[i].isChecked()) {
                days.add(Calendar.SUNDAY + i);
            }
        }
        return days;
    }
}
