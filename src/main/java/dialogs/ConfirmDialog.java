package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog whose cancel button (SecondaryClickListener, default kind) cancels it while it shows.
 */
public final class ConfirmDialog extends Dialog {
    public static final int DEFAULT_FLAGS = 0;

    public ConfirmDialog(Context context) {
        super(context);
    }
}
