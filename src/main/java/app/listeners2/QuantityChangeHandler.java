/*
 * Callback given an index into the activity's periodUnits on the reminder settings screen. It
 * recomputes periodDays from the number in the custom-period input, using the unit at that index,
 * then calls onSettingsChanged.
 */
package app.listeners2;

import app.databinding.ProductListReminderConfigBinding;
import app.reminders.PeriodUnit;

import com.caltanor.core.activities.ProductListReminderConfigActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuantityChangeHandler extends Lambda implements Function1 {

    public final ProductListReminderConfigActivity activity;

    public QuantityChangeHandler(ProductListReminderConfigActivity productListReminderConfigActivity) {
        super(1);
        this.activity = productListReminderConfigActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        ProductListReminderConfigActivity productListReminderConfigActivity = this.activity;
        // The index must be within periodUnits, or get throws.
        PeriodUnit periodUnit = productListReminderConfigActivity.periodUnits.get(intValue);
        ProductListReminderConfigBinding binding = productListReminderConfigActivity.binding;
        Unit unit = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Number amount = kotlin.text.StringsKt.toIntOrNull(binding.otherPeriodInput.getText().toString());
        if (amount != null) {
            // periodDays is the typed amount times the unit's days. For example, 3 with a unit of
            // 7 days gives 21.
            productListReminderConfigActivity.periodDays = Integer.valueOf(amount.intValue() * periodUnit.days);
            unit = Unit.INSTANCE;
        }
        // Empty or non-numeric input sets periodDays to null rather than keeping the earlier
        // value.
        if (unit == null) {
            productListReminderConfigActivity.periodDays = null;
        }
        productListReminderConfigActivity.onSettingsChanged();
        return Unit.INSTANCE;
    }
}
