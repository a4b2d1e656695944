/*
 * Dialog click listener with an empty body, for a button whose click needs no action of its own.
 */
package app.crm;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogParam, int whichArg) {}
}
