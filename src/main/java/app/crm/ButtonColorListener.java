/*
 * Colours the positive, negative and neutral buttons of an AlertDialog with the app_color resource
 * once the dialog is shown, using the BaseActivity captured at construction as the context.
 */
package app.crm;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import base.BaseActivity;

import caltanor.fgl.com.maerainha.R;

public final class ButtonColorListener implements DialogInterface.OnShowListener {
    public final Context $this_showGenericLoginDialog;
    public final AlertDialog $b;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Done at show time because the dialog's buttons exist only after it has been created; -1,
        // -2 and -3 are the positive, negative and neutral button ids.
        int color$iv$iv = ContextCompat.getColor($this_showGenericLoginDialog, R.color.app_color);
        $b.getButton(-1).setTextColor(color$iv$iv);
        $b.getButton(-2).setTextColor(color$iv$iv);
        $b.getButton(-3).setTextColor(color$iv$iv);
    }

    public ButtonColorListener(BaseActivity $this_showGenericLoginDialog, AlertDialog $b) {
        this.$this_showGenericLoginDialog = $this_showGenericLoginDialog;
        this.$b = $b;
    }
}
