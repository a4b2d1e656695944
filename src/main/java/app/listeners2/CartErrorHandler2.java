package app.listeners2;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import ag.Unit;
import com.caltanor.core.activities.CartActivityV2;
import lg.Function1;
import mg.Lambda;

/**
 * Handles a cart error message. A null or empty message opens the information screen, and any
 * other text is shown in an alert.
 */
public final class CartErrorHandler2 extends Lambda implements Function1 {
    public final CartActivityV2 activity;

    public CartErrorHandler2(CartActivityV2 cartActivityV2) {
        super(1);
        this.activity = cartActivityV2;
    }

    @Override // lg.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Dialog dialog = com.google.gson.internal.b.a_4;
        // A null shared dialog counts as not showing.
        boolean isShowing = dialog != null ? dialog.isShowing() : false;
        CartActivityV2 cartActivityV2 = this.activity;
        // A showing shared dialog is dismissed before either outcome; apart from that both
        // branches behave the same.
        if (isShowing) {
            Dialog dialog2 = com.google.gson.internal.b.a_4;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            if (str == null || str.length() == 0) {
                cartActivityV2.startActivity(cartActivityV2.informationIntent);
            } else {
                // The alert uses the app's AppCompat style and a single OK button with no click
                // action.
                AlertDialog.Builder builder = new AlertDialog.Builder(cartActivityV2, caltanor.fgl.com.maerainha.R.style.AppCompatAlertDialogStyle);
                AlertController.AlertParams params = builder.a_4;
                params.d = "Atenção!";
                params.f = str;
                params.m = true;
                builder.f(caltanor.fgl.com.maerainha.R.string.ok, null);
                builder.k();
            }
        } else if (str == null || str.length() == 0) {
            cartActivityV2.startActivity(cartActivityV2.informationIntent);
        } else {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(cartActivityV2, caltanor.fgl.com.maerainha.R.style.AppCompatAlertDialogStyle);
            AlertController.AlertParams params2 = builder2.a_4;
            params2.d = "Atenção!";
            params2.f = str;
            params2.m = true;
            builder2.f(caltanor.fgl.com.maerainha.R.string.ok, null);
            builder2.k();
        }
        return Unit.INSTANCE;
    }
}
