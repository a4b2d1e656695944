/*
 * Same show-time colouring as ButtonColorListener, but it takes any Context rather than a
 * BaseActivity: on show it looks up app_color and applies it to the dialog's positive, negative
 * and neutral buttons.
 */
package app.crm;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import caltanor.fgl.com.maerainha.R;

public final class DialogButtonColorizer implements DialogInterface.OnShowListener {
    public final Context $context;
    public final AlertDialog $b;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The colour is resolved again on every show rather than once at construction.
        int color$iv$iv = ContextCompat.getColor($context, R.color.app_color);
        $b.getButton(-1).setTextColor(color$iv$iv);
        $b.getButton(-2).setTextColor(color$iv$iv);
        $b.getButton(-3).setTextColor(color$iv$iv);
    }

    public DialogButtonColorizer(Context $context, AlertDialog $b) {
        this.$context = $context;
        this.$b = $b;
    }
}
