/*
 * Dialog click listener that runs a stored no-argument callback when clicked, whatever button or
 * variant is involved.
 */
package app.crm;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Function0 $positiveCallback;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogParam, int whichArg) {
        int variant = this.variant;
        Function0 callback = this.$positiveCallback;
        // Both branches invoke the callback the same way, so variant does not change behaviour;
        // the callback must be non-null here, unlike in NullSafeClickListener.
        switch (variant) {
            case 0:
                callback.invoke();
                return;
            default:
                callback.invoke();
                return;
        }
    }

    public CallbackClickListener(int variant, Function0 $positiveCallback) {
        this.variant = variant;
        this.$positiveCallback = $positiveCallback;
    }
}
