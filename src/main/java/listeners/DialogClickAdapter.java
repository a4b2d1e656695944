package listeners;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Dialog button listener that runs the given action, whichever button was pressed.
 */
public final class DialogClickAdapter implements DialogInterface.OnClickListener {
    public final Function0 action;
    public final int kind;

    public DialogClickAdapter(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
