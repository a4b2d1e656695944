package orderfinish.callbacks;

import android.content.DialogInterface;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Positive button of the payment screen's number dialog (kind 5, the friend campaign credit):
 * hands the typed text to onApply.
 */
public final class ViewClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final TextView field;
    public final Function1 onApply;

    public ViewClickHandler(int kind, TextView field, Function1 onApply) {
        this.kind = kind;
        this.field = field;
        this.onApply = onApply;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.onApply.invoke(this.field.getText().toString());
    }
}
