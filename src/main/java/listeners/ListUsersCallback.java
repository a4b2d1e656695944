/*
 * Handles the result of loading the people who share a list in ProductListDetailActivity: it first
 * closes the shared progress dialog if showing, then either lists each member as "name - phone" in
 * an alert with an OK button, or shows a long error toast. Toasts go through
 * ViewBindings.currentToast, so a new one cancels the previous.
 */
package listeners;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.activities.ProductListDetailActivity;
import com.caltanor.core.model.Customer;

import java.util.ArrayList;
import java.util.List;

import app.ui.ViewBindings;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The people who share a list (name and phone of each), or the error text: shown in a dialog, or
 * as a long toast.
 */
public final class ListUsersCallback extends Lambda<Unit> implements Function2<List<Customer>, String, Unit> {
    public final ProductListDetailActivity activity;

    public ListUsersCallback(ProductListDetailActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(List<Customer> users, String error) {
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog needs both no error and a list; an empty list gives a dialog with no rows,
        // while (null, null) falls to the toast with "null" in its text.
        if (error == null && users != null) {
            List<String> rows = new ArrayList<>(users.size());
            for (Customer user : users) {
                String name = user.getName();
                // A missing name drops the " - " separator, so only the phone shows.
                rows.add((name != null ? name + " - " : "") + user.getPhoneNumber());
            }
            new AlertDialog.Builder(this.activity, R.style.AppCompatAlertDialogStyle)
                    .setTitle(R.string.verUsuarios)
                    .setItems(rows.toArray(new String[0]), null)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } else {
            Toast previous = ViewBindings.currentToast;
            if (previous != null) {
                previous.cancel();
            }
            Toast toast = Toast.makeText(this.activity, "Ocorreram erros ao carregar os usuários (" + error + ")",
                    Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            toast.show();
        }
        return Unit.INSTANCE;
    }
}
