package notifications;

import android.app.Dialog;
import android.content.Context;

/**
 * Points the customer to the notification centre. Its button (MainClickListener kind 8) opens
 * NotificationCenterActivity and dismisses it.
 */
public final class NotificationDialog extends Dialog {
    public static final int defaultFlags = 0;
    public final Context context;

    public NotificationDialog(Context context) {
        super(context);
        this.context = context;
    }
}
