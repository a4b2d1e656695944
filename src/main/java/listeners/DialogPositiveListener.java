package listeners;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A dialog's confirm button: runs the action; the kind is the caller's button number.
 */
public final class DialogPositiveListener implements DialogInterface.OnClickListener {
    public final Function0 action;
    public final int kind;

    public DialogPositiveListener(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
