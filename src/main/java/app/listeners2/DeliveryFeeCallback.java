package app.listeners2;

import android.app.Dialog;
import android.widget.Toast;

import com.caltanor.core.activities.InformationActivity;
import com.caltanor.core.model.OperatingDay;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The delivery days and times (GET v2 /markets/{m}/times) for the checkout details screen: the
 * first day is selected with its first enabled time, and the sections are set up. A message from
 * the server (no times, for example) or an error is shown as a toast.
 */
public final class DeliveryFeeCallback extends Lambda<Unit> implements Function3<List<OperatingDay>, String, String, Unit> {
    public final InformationActivity activity;

    public DeliveryFeeCallback(InformationActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(List<OperatingDay> days, String message, String error) {
        Dialog loadingDialog = com.google.gson.internal.b.a_4;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        this.activity.operatingDays.clear();
        if (days != null) {
            this.activity.operatingDays.addAll(days);
        }
        this.activity.selectedOperatingDay = days != null && !days.isEmpty() ? days.get(0) : null;
        InformationActivity.selectFirstEnabledTime(this.activity);
        String text = error != null ? error : message;
        if (text != null && text.length() > 0) {
            Toast.makeText(this.activity, text, Toast.LENGTH_LONG).show();
        }
        this.activity.setupSections();
        return Unit.INSTANCE;
    }
}
