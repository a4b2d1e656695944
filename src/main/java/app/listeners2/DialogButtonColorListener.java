package app.listeners2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import caltanor.fgl.com.maerainha.R;

/**
 * Tints the dialog's buttons with the app color once it appears (the buttons exist only after
 * show). kind names the dialog that built it.
 */
public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final Context context;
    public final AlertDialog dialog;
    public final int kind;

    public DialogButtonColorListener(Context context, AlertDialog dialog, int kind) {
        this.context = context;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int color = ContextCompat.getColor(context, R.color.app_color);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(color);
    }
}
