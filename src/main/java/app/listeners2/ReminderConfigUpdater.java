/*
 * Applies a loaded reminder setting to ProductListReminderConfigActivity. The callback receives a
 * weekday, a period in days, a label and an error. Only when the error is null does it store the
 * first three on the activity and rebuild the screen. A null period selects weekday mode and marks
 * the stored weekday. Periods of 7, 15 and 30 check their preset button and hide the custom-period
 * container. Any other period shows that container with the number filled in. updateViews runs
 * last on every success path.
 */
package app.listeners2;

import android.view.View;

import app.ui.binding.ActivityProductListReminderConfigBinding;
import com.dpro.widgets.WeekdaysPicker;
import com.caltanor.core.activities.ProductListReminderConfigActivity;

import java.util.Collections;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReminderConfigUpdater extends Lambda implements Function4 {
    public final ProductListReminderConfigActivity activity;

    public ReminderConfigUpdater(ProductListReminderConfigActivity productListReminderConfigActivity) {
        super(4);
        this.activity = productListReminderConfigActivity;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        // weekday and periodDays may be null, since the casts accept null; label is used as given.
        Integer weekday = (Integer) object;
        Integer periodDays = (Integer) object2;
        String label = (String) object3;
        // Any non-null error leaves the activity's fields and views unchanged.
        if ((String) object4 == null) {
            ProductListReminderConfigActivity productListReminderConfigActivity = this.activity;
            // Stored first, so the branches below read period and weekday back from the activity.
            productListReminderConfigActivity.periodDays = periodDays;
            productListReminderConfigActivity.label = label;
            // binding must be initialized, or UninitializedPropertyAccessException is thrown; the
            // same check repeats before each later use.
            ActivityProductListReminderConfigBinding binding = productListReminderConfigActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.labelTextView.setText(label);
            // weekday is stored before the period branches, which read it back at the
            // weekday-picker step.
            productListReminderConfigActivity.weekday = weekday;
            Integer period = productListReminderConfigActivity.periodDays;
            // A null period is the only case that picks weekday mode.
            if (period == null) {
                productListReminderConfigActivity.selectWeekdayMode();
                Integer selectedWeekday = productListReminderConfigActivity.weekday;
                // With no weekday stored, the picker selection is left as it was.
                if (selectedWeekday != null) {
                    int weekDay = selectedWeekday.intValue();
                    ActivityProductListReminderConfigBinding weekdaysBinding = productListReminderConfigActivity.binding;
                    if (weekdaysBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WeekdaysPicker weekdaysPicker = weekdaysBinding.weekdaysPicker;
                    // singletonList makes the given day the only selected one; for example,
                    // weekday 3 selects just day 3.
                    weekdaysPicker.setSelectedDays(Collections.singletonList(weekDay));
                }
            } else if (period.intValue() == 7) {
                // 7, 15 and 30 are the three preset periods, each with its own button; this is the
                // 7-day one.
                ActivityProductListReminderConfigBinding optionBinding = productListReminderConfigActivity.binding;
                if (optionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                optionBinding.sevenDaysButton.setChecked(true);
                productListReminderConfigActivity.selectPeriodMode();
                ActivityProductListReminderConfigBinding containerBinding = productListReminderConfigActivity.binding;
                if (containerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View container = containerBinding.otherPeriodContainer;
                Intrinsics.checkNotNullExpressionValue(container, "binding.otherPeriodContainer");
                // 4 is View.INVISIBLE: the custom-period container is hidden but keeps its layout
                // space.
                container.setVisibility(4);
            } else if (period.intValue() == 15) {
                ActivityProductListReminderConfigBinding optionBinding = productListReminderConfigActivity.binding;
                if (optionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same steps as the 7-day case, using the fifteen-day button.
                optionBinding.fifteenDaysButton.setChecked(true);
                productListReminderConfigActivity.selectPeriodMode();
                ActivityProductListReminderConfigBinding containerBinding = productListReminderConfigActivity.binding;
                if (containerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View container = containerBinding.otherPeriodContainer;
                Intrinsics.checkNotNullExpressionValue(container, "binding.otherPeriodContainer");
                container.setVisibility(4);
            } else if (period.intValue() == 30) {
                ActivityProductListReminderConfigBinding optionBinding = productListReminderConfigActivity.binding;
                if (optionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same steps as the 7-day case, using the thirty-day button.
                optionBinding.thirtyDaysButton.setChecked(true);
                productListReminderConfigActivity.selectPeriodMode();
                ActivityProductListReminderConfigBinding containerBinding = productListReminderConfigActivity.binding;
                if (containerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View container = containerBinding.otherPeriodContainer;
                Intrinsics.checkNotNullExpressionValue(container, "binding.otherPeriodContainer");
                container.setVisibility(4);
            } else {
                // Any other period, for example 10, is treated as custom.
                productListReminderConfigActivity.selectPeriodMode();
                ActivityProductListReminderConfigBinding containerBinding = productListReminderConfigActivity.binding;
                if (containerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View container = containerBinding.otherPeriodContainer;
                Intrinsics.checkNotNullExpressionValue(container, "binding.otherPeriodContainer");
                // 0 is View.VISIBLE, which shows the custom-period container.
                container.setVisibility(0);
                // periodDays holds the same non-null value as period here, so a period of 10 shows
                // "10" in the edit text.
                if (periodDays != null) {
                    int customValue = periodDays.intValue();
                    ActivityProductListReminderConfigBinding customBinding = productListReminderConfigActivity.binding;
                    if (customBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    customBinding.otherPeriodEditText.setText(String.valueOf(customValue));
                }
            }
            // Runs after every branch, once fields, buttons and container visibility are set.
            productListReminderConfigActivity.updateViews();
        }
        return kotlin.Unit.INSTANCE;
    }
}
