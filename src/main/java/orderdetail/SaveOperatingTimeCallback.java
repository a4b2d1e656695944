package orderdetail;

import android.app.Dialog;

import com.caltanor.core.model.OperatingTime;
import com.google.gson.internal.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives whether the order's new delivery time (time) was saved: closes the loading dialog that
 * RescheduleOrderCallback opened and hands the outcome to callback.
 */
public final class SaveOperatingTimeCallback extends Lambda implements Function1 {
    public final OrderViewModel model;
    public final OperatingTime time;
    public final Function1<Boolean, Unit> callback;

    public SaveOperatingTimeCallback(OrderViewModel model, OperatingTime time, Function1<? super Boolean, Unit> callback) {
        super(1);
        this.model = model;
        this.time = time;
        this.callback = (Function1) callback;
    }

    @Override
    public final Object invoke(Object saved) {
        Dialog dialog = b.a_4;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        callback.invoke((Boolean) saved);
        return Unit.INSTANCE;
    }
}
