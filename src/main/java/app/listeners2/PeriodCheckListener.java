/*
 * Radio-group listener for the reminder period on the list reminder settings screen. The monthly,
 * biweekly and weekly buttons set periodDays to 30, 15 and 7 and hide the custom-period container.
 * Any other checked id shows that container and fills its input from the current periodDays. Every
 * branch ends by calling onSettingsChanged, after periodDays and the views have been updated.
 */
package app.listeners2;

import android.view.View;
import android.widget.RadioGroup;

import app.databinding.ProductListReminderConfigBinding;

import com.caltanor.core.activities.ProductListReminderConfigActivity;

import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.maerainha.R;

public final class PeriodCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ProductListReminderConfigActivity activity;

    public PeriodCheckListener(ProductListReminderConfigActivity productListReminderConfigActivity) {
        this.activity = productListReminderConfigActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i10 = ProductListReminderConfigActivity.$stable;
        ProductListReminderConfigActivity productListReminderConfigActivity = this.activity;
        Intrinsics.checkNotNullParameter(productListReminderConfigActivity, "this$0");
        if (i == R.id.monthly) {
            // These are fixed periods in days; choosing one replaces any custom value periodDays
            // held.
            productListReminderConfigActivity.periodDays = 30;
            ProductListReminderConfigBinding binding = productListReminderConfigActivity.binding;
            if (binding != null) {
                View view = binding.otherPeriodContainer;
                Intrinsics.checkNotNullExpressionValue(view, "binding.otherPeriodContainer");
                // INVISIBLE (4) rather than GONE, so the hidden container keeps its space in the
                // layout.
                view.setVisibility(4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i == R.id.biweekly) {
            productListReminderConfigActivity.periodDays = 15;
            ProductListReminderConfigBinding binding2 = productListReminderConfigActivity.binding;
            if (binding2 != null) {
                View view2 = binding2.otherPeriodContainer;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.otherPeriodContainer");
                view2.setVisibility(4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (i == R.id.weekly) {
            productListReminderConfigActivity.periodDays = 7;
            ProductListReminderConfigBinding binding3 = productListReminderConfigActivity.binding;
            if (binding3 != null) {
                View view3 = binding3.otherPeriodContainer;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.otherPeriodContainer");
                view3.setVisibility(4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // This branch covers the custom-period button and any other id, including -1, which
            // RadioGroup passes when the check is cleared.
            ProductListReminderConfigBinding binding5 = productListReminderConfigActivity.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view4 = binding5.otherPeriodContainer;
            Intrinsics.checkNotNullExpressionValue(view4, "binding.otherPeriodContainer");
            view4.setVisibility(0);
            // periodDays is not changed here; the input shows the value left by the last choice.
            // For example, it shows 15 after biweekly. A null periodDays leaves the input text as
            // it was.
            Number value = productListReminderConfigActivity.periodDays;
            if (value != null) {
                int days = value.intValue();
                ProductListReminderConfigBinding binding6 = productListReminderConfigActivity.binding;
                if (binding6 != null) {
                    binding6.otherPeriodInput.setText(String.valueOf(days));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Runs after every branch, including when the input was not filled.
        productListReminderConfigActivity.onSettingsChanged();
    }
}
