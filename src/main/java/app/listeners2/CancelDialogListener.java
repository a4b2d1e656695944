/*
 * Dialog button listener that cancels its dialog, whatever button was pressed.
 * checkNotNullParameter throws a NullPointerException if the dialog is null.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.caltanor.core.activities.ProductDetailActivityV2;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i10 = ProductDetailActivityV2.$stable;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.cancel();
    }
}
