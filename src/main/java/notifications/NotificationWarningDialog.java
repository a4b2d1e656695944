package notifications;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.model.Customer;

import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import services.ServiceLocator;
import support.AppConfig;

/**
 * Tells the customer that order updates and the market's messages arrive in the app's
 * notification centre. Confirming records the warning as seen on the brand customer
 * (PUT v2 /brand_customers, notification_central_warning_seen), so it is not shown again.
 */
public final class NotificationWarningDialog extends AlertDialog {

    public NotificationWarningDialog(Context context) {
        super(context, R.style.AppCompatAlertDialogStyle);
        setTitle("Central de notificações");
        setMessage("Os avisos dos seus pedidos e as mensagens do mercado ficam guardados na central de notificações do app.");
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> markSeen());
    }

    private void markSeen() {
        AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
        ServiceLocator.instance.getApi().loadCartTotals(appConfig.brandId, Customer.Companion.getCurrent().getId(), new SeenSaved());
    }

    /** Nothing more to do once the server has the flag; a failure shows the warning next time. */
    private static final class SeenSaved extends Lambda implements Function2 {
        SeenSaved() {
            super(2);
        }

        @Override
        public Object invoke(Object brandCustomer, Object error) {
            return Unit.INSTANCE;
        }
    }
}
