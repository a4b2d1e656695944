/*
 * Ties the address dialog's dismissal to the shared ClientAddresss singleton, so whatever filled
 * in the number earlier decides whether the user can leave the dialog.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.singletons.ClientAddresss;

import app.ui.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismiss handler for the address dialog of AddressActivity. If the stored address number is
 * blank, it shows a toast and calls showAddressDialog again.
 */
public final class AddressDismissListener implements DialogInterface.OnDismissListener {

    /**
     * The activity that owns the dialog, used as the toast context and to reopen the dialog.
     */
    public final AddressActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        boolean bool = AddressActivity.initialized;
        AddressActivity addressActivity = this.activity;
        Intrinsics.checkNotNullParameter(addressActivity, "this$0");
        String str = ClientAddresss.Companion.getInstance().getNumber();
        // A null number passes through with no toast and no reopening. Only a non-null blank
        // number, such as "" or "  ", triggers them.
        if (str != null && kotlin.text.StringsKt.isBlank(str)) {
            Log.d("A", "Por favor insira o número do seu endereço");
            // The previous toast in ViewBindings.currentToast is cancelled so that repeated
            // dismissals replace the message instead of stacking it. A duration of 1 is
            // Toast.LENGTH_LONG.
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast toastMakeText = Toast.makeText(addressActivity, "Por favor insira o número do seu endereço", 1);
            ViewBindings.currentToast = toastMakeText;
            if (toastMakeText != null) {
                toastMakeText.show();
            }
            // Because the dialog is reopened from the dismiss handler, every dismissal with a
            // blank number shows it again.
            addressActivity.showAddressDialog();
        }
    }

    public AddressDismissListener(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }
}
