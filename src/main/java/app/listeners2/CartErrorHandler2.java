/*
 * A Kotlin one-argument function run with an optional message string. It redraws the cart and the
 * tax text, and closes the shared dialog held in b.a_4 if that dialog is showing. It then either
 * moves on to the activity's information screen or shows the message in an alert.
 */
package app.listeners2;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import com.caltanor.core.activities.CartActivityV2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CartErrorHandler2 extends Lambda implements Function1 {
    public final CartActivityV2 activity;

    public CartErrorHandler2(CartActivityV2 cartActivityV2) {
        super(1);
        this.activity = cartActivityV2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Dialog dialog = com.google.gson.internal.b.a_4;
        // The showing state is captured before the cart redraw, and b.a_4 is read again before it
        // is dismissed.
        boolean isShowing = dialog != null ? dialog.isShowing() : false;
        CartActivityV2 cartActivityV2 = this.activity;
        // The check may have removed items or cut them to the stock: the screen shows the cart again.
        cartActivityV2.refreshCart();
        cartActivityV2.updateTaxText();
        // Both branches end the same way; the only difference is that a showing dialog is
        // dismissed first.
        if (isShowing) {
            Dialog dialog2 = com.google.gson.internal.b.a_4;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            // A null or empty message has nothing to show, so the flow goes on to
            // informationIntent instead of an alert.
            if (str == null || str.length() == 0) {
                cartActivityV2.startActivity(cartActivityV2.informationIntent);
            } else {
                // The alert is cancelable, and its OK button has a null listener, so OK only
                // closes the alert and no new screen is started.
                AlertDialog.Builder builder = new AlertDialog.Builder(cartActivityV2, caltanor.fgl.com.maerainha.R.style.AppCompatAlertDialogStyle);
                builder.setTitle("Atenção!");
                builder.setMessage(str);
                builder.setCancelable(true);
                builder.setNeutralButton(caltanor.fgl.com.maerainha.R.string.ok, null);
                builder.show();
            }
        } else if (str == null || str.length() == 0) {
            cartActivityV2.startActivity(cartActivityV2.informationIntent);
        } else {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(cartActivityV2, caltanor.fgl.com.maerainha.R.style.AppCompatAlertDialogStyle);
            builder2.setTitle("Atenção!");
            builder2.setMessage(str);
            builder2.setCancelable(true);
            builder2.setNeutralButton(caltanor.fgl.com.maerainha.R.string.ok, null);
            builder2.show();
        }
        return Unit.INSTANCE;
    }
}
