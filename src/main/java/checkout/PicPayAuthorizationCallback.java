/*
 * Gets three values from the billing service; this handler reads the link and the error. The
 * loading dialog still showing in the shared static field is closed before anything else. A null
 * error then counts as success whatever the link holds.
 */
package checkout;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.model.PixInfo;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import landetia.LandeTiaViewModel;

/**
 * Answer of the billing service to a PicPay order's authorization: the PicPay payment link opens
 * and the confirmation follows (awaiting the online payment). A refusal shows the service's
 * message and is logged against the order.
 */
public final class PicPayAuthorizationCallback extends Lambda<Unit> implements Function3<String, PixInfo, String, Unit> {
    public final LandeTiaActivity activity;
    public final int orderId;

    public PicPayAuthorizationCallback(LandeTiaActivity activity, int orderId) {
        super(3);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final Unit invoke(String picPayUrl, PixInfo pixInfo, String error) {
        Dialog loadingDialog = com.google.gson.internal.b.a_4;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (error == null) {
            // On success the screen is marked as awaiting an online payment and the confirmation
            // opens before the link is launched. A null link still opens the confirmation, only
            // without the external view.
            this.activity.awaitingOnlinePayment = true;
            LandeTiaActivity.openConfirmation(this.activity);
            if (picPayUrl != null) {
                // ACTION_VIEW lets the system choose an app that handles the parsed link's scheme.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(picPayUrl)));
            }
        } else {
            // The failure is logged with the order id before any dialog, so it is recorded even
            // when the screen is finishing.
            LandeTiaViewModel.logPaymentError(this.orderId, error);
            // A finishing screen gets no dialog; the error is then only logged.
            if (!this.activity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.AppCompatAlertDialogStyle);
                builder.setTitle("Erro");
                builder.setMessage(error);
                builder.setNeutralButton(R.string.ok, null);
                builder.create().show();
            }
        }
        return Unit.INSTANCE;
    }
}
