package app.ui.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import helpers.CustomerIdProvider;

/**
 * The alert and text helpers of helpers.CustomerIdProvider under the name the dialog results use.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Adds the positive button (textId, listener; a null listener only closes) and shows the alert. */
    public static void addButton(DialogInterface.OnClickListener listener, int mask, AlertDialog.Builder builder, int textId) {
        CustomerIdProvider.showAlert(listener, mask, builder, textId);
    }

    public static String concat(String first, String second, String third) {
        return CustomerIdProvider.concat(first, second, third);
    }
}
