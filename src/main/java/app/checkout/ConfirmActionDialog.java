package app.checkout;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that asks to confirm an action. Its confirm button (ActionClickListener, default kind)
 * tells the listener and then dismisses it.
 */
public final class ConfirmActionDialog extends Dialog {
    public final Listener listener;

    public ConfirmActionDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    /** Receives the confirmation. */
    public interface Listener {
        void onConfirm();
    }
}
