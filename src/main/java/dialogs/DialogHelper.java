package dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The alert helper of app.ui.dialog.DialogHelper under the name the click handlers use.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Adds the positive button (textId, listener; a null listener only closes) and shows the alert. */
    public static void addButtonAndShow(DialogInterface.OnClickListener listener, int mask, AlertDialog.Builder builder, int textId) {
        app.ui.dialog.DialogHelper.addButton(listener, mask, builder, textId);
    }
}
