package checkout;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.PixInfo;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;
import com.caltanor.core.singletons.CurrentOrder;
import com.caltanor.core.singletons.PixWebSocket;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.crm.PreferencesStore;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import landetia.LandeTiaViewModel;

/**
 * Answer of the billing service to a Pix order's authorization. The Pix code is kept on the order,
 * the order socket is started to learn when it is paid, and the confirmation opens (awaiting the
 * online payment). A refusal shows the service's message and is logged against the order.
 */
public final class OrderAuthorizationCallback extends Lambda<Unit> implements Function3<String, PixInfo, String, Unit> {
    public final LandeTiaActivity activity;
    public final int orderId;

    public OrderAuthorizationCallback(LandeTiaActivity activity, int orderId) {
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
            CurrentOrder.Companion.getInstance().setPixInfo(pixInfo);
            // The order socket stays open until the code expires: PIX_CREATED_AT holds that moment
            // (expires_at, or now plus expires_in seconds).
            Date expiresAt = pixInfo != null ? pixInfo.getExpiresAt() : null;
            if (expiresAt == null) {
                Integer expiresIn = pixInfo != null ? pixInfo.getExpiresIn() : null;
                expiresAt = new Date(System.currentTimeMillis() + (expiresIn != null ? expiresIn.intValue() : 0) * 1000L);
            }
            PreferencesStore preferences = CoreApplication.getDatabase();
            preferences.putInt("LAST_PIX_ORDER_ID", Integer.valueOf(this.orderId));
            preferences.putString("PIX_CREATED_AT", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new Locale("pt", "BR")).format(expiresAt));
            PixWebSocket.Shared.startPixOrderSocket();
            this.activity.awaitingOnlinePayment = true;
            LandeTiaActivity.openConfirmation(this.activity);
        } else {
            LandeTiaViewModel.logPaymentError(this.orderId, error);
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
