package app.listeners2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.activities.CartActivity;

/**
 * Colors the buttons of the cart's new-list dialog once it shows (CartDialogShowListener).
 */
public final class SaveListShowListener implements DialogInterface.OnShowListener {
    private final CartDialogShowListener listener;

    public SaveListShowListener(CartActivity activity, AlertDialog dialog) {
        this.listener = new CartDialogShowListener(activity, dialog);
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        this.listener.onShow(dialog);
    }
}
