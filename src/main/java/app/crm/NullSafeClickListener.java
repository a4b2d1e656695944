/*
 * Dialog click listener that runs an optional no-argument callback; unlike CallbackClickListener
 * it accepts a null callback and then does nothing.
 */
package app.crm;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class NullSafeClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Function0 $positiveCallback;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogParam, int whichArg) {
        int variant = this.variant;
        Function0 callback = this.$positiveCallback;
        // Both branches behave the same, so any variant value gives the same result; the null
        // checks keep a missing callback from throwing.
        switch (variant) {
            case 0:
                if (callback != null) {
                    callback.invoke();
                }
                return;
            default:
                if (callback != null) {
                    callback.invoke();
                }
                return;
        }
    }

    public NullSafeClickListener(int variant, Function0 $positiveCallback) {
        this.variant = variant;
        this.$positiveCallback = $positiveCallback;
    }
}
