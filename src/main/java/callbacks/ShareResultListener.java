/*
 * Gets the rename outcome as one nullable error string. A dialog still showing in the shared
 * static field is closed first. Then success updates the received list and redraws its header,
 * while failure goes through a single shared toast slot.
 */
package callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.caltanor.core.activities.ProductListDetailActivity;

import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of renaming a list to name (null on success, else the error text): the screen shows the
 * new name, or the error as a long toast.
 */
public final class ShareResultListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final ProductListDetailActivity activity;
    public final String name;

    public ShareResultListener(ProductListDetailActivity activity, String name) {
        super(1);
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final Unit invoke(String error) {
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (error == null) {
            this.activity.receivedList.setName(this.name);
            // The activity is passed to its own refreshHeader, so the header is drawn from the
            // list just renamed.
            this.activity.refreshHeader(this.activity);
        } else {
            // Cancelling the toast held in ViewBindings.currentToast before storing the new one
            // keeps repeated failures from stacking toasts; the slot ends up holding the latest.
            Toast previous = ViewBindings.currentToast;
            if (previous != null) {
                previous.cancel();
            }
            Toast toast = Toast.makeText(this.activity, "Ocorreram erros ao renomear sua lista (" + error + ")",
                    Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            toast.show();
        }
        return Unit.INSTANCE;
    }
}
