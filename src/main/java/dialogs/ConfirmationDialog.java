package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A confirmation message. Its close button (MainClickListener kind 11) dismisses it.
 */
public final class ConfirmationDialog extends Dialog {
    public static final int DEFAULT_FLAGS = 0;

    public ConfirmationDialog(Context context) {
        super(context);
    }
}
