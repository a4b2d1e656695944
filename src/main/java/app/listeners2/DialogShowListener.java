/*
 * Tints all three buttons of a shown AlertDialog with the app_color resource, giving every button
 * the same color.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.caltanor.core.activities.CartActivityV2;

import caltanor.fgl.com.maerainha.R;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final CartActivityV2 activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogShowListener(CartActivityV2 cartActivityV2, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = cartActivityV2;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int index = CartActivityV2.initialIndex;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.dialog, "$b");
        int color = androidx.core.content.ContextCompat.getColor(this.activity, R.color.app_color);
        // -1, -2 and -3 are BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL. The buttons are
        // looked up here, on show, because getButton yields them only after the dialog has been
        // created.
        this.dialog.getButton(-1).setTextColor(color);
        this.dialog.getButton(-2).setTextColor(color);
        this.dialog.getButton(-3).setTextColor(color);
    }
}
