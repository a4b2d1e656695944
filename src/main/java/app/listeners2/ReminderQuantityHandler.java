/*
 * Callback given a text amount on the reminder settings screen. It takes the unit selected in
 * periodUnitSpinner and stores the parsed amount times that unit's days in periodDays, then calls
 * onSettingsChanged.
 */
package app.listeners2;

import app.databinding.ProductListReminderConfigBinding;
import app.reminders.PeriodUnit;

import com.caltanor.core.activities.ProductListReminderConfigActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReminderQuantityHandler extends Lambda implements Function1 {

    public final ProductListReminderConfigActivity activity;

    public ReminderQuantityHandler(ProductListReminderConfigActivity productListReminderConfigActivity) {
        super(1);
        this.activity = productListReminderConfigActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        ProductListReminderConfigActivity productListReminderConfigActivity = this.activity;
        List<PeriodUnit> periodUnits = productListReminderConfigActivity.periodUnits;
        ProductListReminderConfigBinding binding = productListReminderConfigActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The spinner's selected position is used as the periodUnits index, so both must list
        // units in the same order. With nothing selected the position is -1, and get throws.
        PeriodUnit periodUnit = periodUnits.get(binding.periodUnitSpinner.getSelectedItemPosition());
        Unit unit = null;
        Number amount = kotlin.text.StringsKt.toIntOrNull(str);
        if (amount != null) {
            // For example, "2" with a 15-day unit gives 30. toIntOrNull accepts a sign, so "-1"
            // gives a negative value.
            productListReminderConfigActivity.periodDays = Integer.valueOf(amount.intValue() * periodUnit.days);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // Text that toIntOrNull does not turn into a number clears periodDays instead of keeping
            // the old value.
            productListReminderConfigActivity.periodDays = null;
        }
        productListReminderConfigActivity.onSettingsChanged();
        return Unit.INSTANCE;
    }
}
