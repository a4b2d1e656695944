package dialogs;

import android.app.Dialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An information dialog with one action. Its button (MainClickListener, default kind) runs
 * onAction and then dismisses it.
 */
public final class InfoDialog extends Dialog {
    public static final int defaultFlags = 0;
    public final Function0<Unit> onAction;

    public InfoDialog(Context context, Function0<Unit> onAction) {
        super(context);
        this.onAction = onAction;
    }
}
