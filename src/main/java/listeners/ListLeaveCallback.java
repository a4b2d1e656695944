package listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.caltanor.core.activities.ProductListDetailActivity;

import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of leaving a shared list (null on success, else the error text). On success the list is
 * no longer the customer's, so its screen closes without saving it again.
 */
public final class ListLeaveCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ProductListDetailActivity activity;

    public ListLeaveCallback(ProductListDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String error) {
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        String message = error == null ? "Você saiu da lista" : "Ocorreram erros ao sair da lista (" + error + ")";
        Toast previous = ViewBindings.currentToast;
        if (previous != null) {
            previous.cancel();
        }
        Toast toast = Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_LONG);
        ViewBindings.currentToast = toast;
        toast.show();
        if (error == null) {
            this.activity.setSyncing(true);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
