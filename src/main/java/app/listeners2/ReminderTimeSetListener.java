/*
 * Time-picker callback for the reminder time. It writes the chosen hour and minute as zero-padded
 * text into the given EditText, stores the same text as the activity's reminderTime, then calls
 * onSettingsChanged.
 */
package app.listeners2;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.caltanor.core.activities.ProductListReminderConfigActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final EditText editText;
    public final ProductListReminderConfigActivity activity;

    public ReminderTimeSetListener(EditText editText, ProductListReminderConfigActivity productListReminderConfigActivity) {
        this.editText = editText;
        this.activity = productListReminderConfigActivity;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i10) {
        int i11 = ProductListReminderConfigActivity.$stable;
        TextView editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        ProductListReminderConfigActivity productListReminderConfigActivity = this.activity;
        Intrinsics.checkNotNullParameter(productListReminderConfigActivity, "this$0");
        // Hours and minutes are zero-padded: 9:05 becomes "09:05", while 14:30 stays "14:30".
        // The field and the stored value always get the same text.
        String time = String.format(java.util.Locale.ROOT, "%02d:%02d", i, i10);
        // The picker reports hours from 0 to 23, so the text runs from "00:00" to "23:59".
        // Locale.ROOT keeps the digits ASCII under any device locale.
        editText.setText(time);
        // reminderTime is set before onSettingsChanged, which runs last, so both the field and the
        // stored value hold the new time by then.
        productListReminderConfigActivity.reminderTime = time;
        productListReminderConfigActivity.onSettingsChanged();
    }
}
