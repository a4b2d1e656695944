/*
 * Handles the outcome of a list invite. A null error means success, so the list is fetched again
 * and a short confirmation toast is shown; otherwise a short toast and a log line report the error
 * text. The dialog in the static field is closed first, and any previous toast in the shared slot
 * is cancelled before the new one replaces it.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.activities.ProductListDetailActivity;

import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import caltanor.fgl.com.maerainha.R;

public final class InviteResultCallback extends Lambda implements Function1 {
    public final ProductListDetailActivity activity;

    public InviteResultCallback(ProductListDetailActivity productListDetailActivity) {
        super(1);
        this.activity = productListDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String error = (String) obj;
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog loadingDialog = com.google.gson.internal.b.a_4;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        ProductListDetailActivity productListDetailActivity = this.activity;
        if (error == null) {
            int listValue = ProductListDetailActivity.defaultValue;
            // On success the list is fetched again before the user is told the invite was sent.
            productListDetailActivity.fetchList();
            Context applicationContext = productListDetailActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            // 0 is Toast.LENGTH_SHORT; the toast is stored in the shared slot before it is shown,
            // so a later toast can cancel it.
            ViewBindings.currentToast = Toast.makeText(applicationContext,
                    applicationContext.getString(R.string.conviteEnviado), 0);
            Log.d("A", applicationContext.getString(R.string.conviteEnviado));
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.show();
            }
        } else {
            Context applicationContext = productListDetailActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            // Example: error "timeout" gives "Ocorreram erros ao enviar o convite (timeout)".
            String message = "Ocorreram erros ao enviar o convite (" + error + ")";
            Log.d("A", String.valueOf(message));
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast toast = Toast.makeText(applicationContext, message, 0);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return Unit.INSTANCE;
    }
}
