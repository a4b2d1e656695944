package app.listeners2;

import android.app.Dialog;


import com.caltanor.core.activities.CartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.maerainha.R;

/**
 * Called when the cart check finishes. It closes the shared progress dialog, then either opens
 * the screen's pendingIntent or shows the error.
 */
public final class CartErrorHandler extends Lambda implements Function1 {

    public final CartActivity activity;

    public CartErrorHandler(CartActivity cartActivity) {
        super(1);
        this.activity = cartActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Dialog dialog = com.google.gson.internal.b.a_4;
        // The dialog is dismissed only if it exists and is showing.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = com.google.gson.internal.b.a_4;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        CartActivity cartActivity = this.activity;
        // The check may have removed items or cut them to the stock: the screen shows the cart again.
        cartActivity.refreshCart();
        cartActivity.updateTaxText();
        // An empty string counts as success, the same as null.
        if (str == null || str.length() == 0) {
            cartActivity.startActivity(cartActivity.pendingIntent);
        } else {
            // The error becomes the body of an alert titled "Atenção!". Its OK button has no
            // listener, and pendingIntent is not started.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(cartActivity, R.style.AppCompatAlertDialogStyle);
            builder.setTitle("Atenção!");
            builder.setMessage(str);
            builder.setCancelable(true);
            builder.setNeutralButton(R.string.ok, null);
            builder.show();
        }
        return Unit.INSTANCE;
    }
}
