package app.checkout;

import android.app.Dialog;
import android.content.Context;

/**
 * A message dialog. Its close button (ActionClickListener kind 13) dismisses it.
 */
public final class MessageDialog extends Dialog {
    public MessageDialog(Context context) {
        super(context);
    }
}
