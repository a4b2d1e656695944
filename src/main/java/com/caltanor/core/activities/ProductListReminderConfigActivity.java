package com.caltanor.core.activities;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.caltanor.core.model.ProductList;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.crm2.AnalyticsLogger;
import app.listeners2.PeriodCheckListener;
import app.listeners2.QuantityChangeHandler;
import app.listeners2.ReminderConfigUpdater;
import app.listeners2.ReminderQuantityHandler;
import app.listeners2.ReminderTimeSetListener;
import app.reminders.PeriodUnit;
import app.ui.ViewBindings;
import app.ui.binding.ActivityProductListReminderConfigBinding;
import base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import services.ServiceLocator;

/**
 * The reminder of a shopping list (extra "list", a ProductList): on a day of the week, or every
 * so many days (7, 15, 30 or a custom amount of days, weeks or months), at a time of day. The
 * current reminder is loaded into the screen through ReminderConfigUpdater; save sends weekday or
 * interval, and the time, to the list's reminder.
 */
public final class ProductListReminderConfigActivity extends BaseActivity {
    public static final int $stable = 8;

    public ActivityProductListReminderConfigBinding binding;
    public ProductList list;
    /** The interval in days; null in weekday mode or while the custom amount is not a number. */
    public Integer periodDays;
    /** The Calendar day (SUNDAY = 1 .. SATURDAY = 7) of a weekday reminder. */
    public Integer weekday;
    /** The time of day as the picker gives it, hours and minutes unpadded ("9:5"). */
    public String reminderTime;
    /** The server's description of the stored reminder. */
    public String label;
    public boolean weekdayMode = true;
    /** The units of the custom interval, in the spinner's order. */
    public final List<PeriodUnit> periodUnits = Arrays.asList(
            new PeriodUnit("dias", 1), new PeriodUnit("semanas", 7), new PeriodUnit("meses", 30));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityProductListReminderConfigBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);
        this.list = (ProductList) getIntent().getSerializableExtra("list");

        ArrayAdapter<PeriodUnit> unitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.periodUnits);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.periodUnitSpinner.setAdapter(unitAdapter);
        final QuantityChangeHandler unitChanged = new QuantityChangeHandler(this);
        this.binding.periodUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The unit counts only for a custom interval; the spinner's first selection on
                // layout must not clear a preset one.
                if (binding.otherPeriodContainer.getVisibility() == View.VISIBLE) {
                    unitChanged.invoke(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        final ReminderQuantityHandler amountChanged = new ReminderQuantityHandler(this);
        this.binding.otherPeriodInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                amountChanged.invoke(s.toString());
            }
        });
        this.binding.periodRadioGroup.setOnCheckedChangeListener(new PeriodCheckListener(this));
        this.binding.modeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == this.binding.weekdayModeButton.getId()) {
                selectWeekdayMode();
            } else if (checkedId == this.binding.periodModeButton.getId()) {
                selectPeriodMode();
            }
            onSettingsChanged();
        });
        // One day at a time: the day tapped last is the reminder's day.
        this.binding.weekdaysPicker.setOnWeekdaysChangeListener((view, clickedDayOfWeek, selectedDays) -> {
            this.weekday = selectedDays.contains(clickedDayOfWeek) ? Integer.valueOf(clickedDayOfWeek) : null;
            onSettingsChanged();
        });
        this.binding.sendTimeEditText.setOnClickListener(view -> {
            Calendar now = Calendar.getInstance();
            new TimePickerDialog(this, new ReminderTimeSetListener(this.binding.sendTimeEditText, this),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        });
        this.binding.saveButton.setOnClickListener(view -> save());

        selectWeekdayMode();
        updateViews();
        ServiceLocator.instance.getApi().loadListReminder(this.list.getId(), new ReminderConfigUpdater(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsLogger.logScreenView(this, "tela_lembrete_da_lista_de_compras");
    }

    public final void back(View view) {
        onBackPressed();
    }

    /** The reminder is on a day of the week: the day row shows, the intervals hide. */
    public final void selectWeekdayMode() {
        this.weekdayMode = true;
        this.binding.weekdayModeButton.setChecked(true);
        this.binding.weekdaysPicker.setVisibility(View.VISIBLE);
        this.binding.periodContainer.setVisibility(View.GONE);
    }

    /** The reminder repeats every so many days: the intervals show, the day row hides. */
    public final void selectPeriodMode() {
        this.weekdayMode = false;
        this.binding.periodModeButton.setChecked(true);
        this.binding.weekdaysPicker.setVisibility(View.GONE);
        this.binding.periodContainer.setVisibility(View.VISIBLE);
    }

    /** Shows the stored reminder's label, the chosen day and time, and allows saving once complete. */
    public final void updateViews() {
        this.binding.labelTextView.setText(this.label);
        this.binding.weekdaysPicker.setSelectedDays(this.weekday != null
                ? Collections.singletonList(this.weekday) : Collections.<Integer>emptyList());
        this.binding.sendTimeEditText.setText(this.reminderTime);
        this.binding.saveButton.setEnabled(isComplete());
    }

    public final void onSettingsChanged() {
        updateViews();
    }

    private boolean isComplete() {
        boolean when = this.weekdayMode ? this.weekday != null : this.periodDays != null && this.periodDays > 0;
        return when && this.reminderTime != null;
    }

    /** Sends either the weekday or the interval, with the time; the other one goes as null. */
    public final void save() {
        com.google.gson.internal.b.u(this);
        ServiceLocator.instance.getApi().loadCartDelivery(this.list.getId(),
                this.weekdayMode ? this.weekday : null, this.weekdayMode ? null : this.periodDays,
                this.reminderTime, new ReminderSavedCallback(this));
    }

    /**
     * Result of saving the reminder (null on success, else the error text): on success the screen
     * closes, back to the list.
     */
    static final class ReminderSavedCallback extends Lambda<Unit> implements Function1<String, Unit> {
        private final ProductListReminderConfigActivity activity;

        ReminderSavedCallback(ProductListReminderConfigActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(String error) {
            android.app.Dialog dialog = com.google.gson.internal.b.a_4;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            String message = error == null ? "Lembrete salvo" : "Ocorreram erros ao salvar o lembrete (" + error + ")";
            Toast previous = ViewBindings.currentToast;
            if (previous != null) {
                previous.cancel();
            }
            Toast toast = Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            toast.show();
            if (error == null) {
                this.activity.finish();
            }
            return Unit.INSTANCE;
        }
    }
}
