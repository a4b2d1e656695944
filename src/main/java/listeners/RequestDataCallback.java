package listeners;

import android.app.Dialog;

import com.caltanor.core.activities.PrivacyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The "request my data" mail was asked for: null when the server took the request, otherwise its
 * error; either way the customer is told.
 */
public final class RequestDataCallback extends Lambda implements Function1 {
    public final PrivacyActivity activity;

    public RequestDataCallback(PrivacyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object error) {
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (error == null) {
            activity.showMessage("Solicitação enviada. Você receberá seus dados por email.");
        } else {
            activity.showMessage("Ocorreram erros ao solicitar seus dados. (" + error + ")");
        }
        return Unit.INSTANCE;
    }
}
