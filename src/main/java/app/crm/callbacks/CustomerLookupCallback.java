/*
 * Handles the result of a CRM customer lookup from the login activity. On success it stores the
 * customer on the activity; a registered customer is marked logged in, has the digits of the cpf
 * saved as CRM_USER_ID and is sent to the brand's offers activity, while an unregistered one goes
 * to the registration-state handling. On error it logs the message and shows it in a toast.
 */
package app.crm.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.model.crm.CustomerCRMPropz;

import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import network.HtmlFormatter;
import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerLookupCallback extends Lambda implements Function2 {

    public final LoginCRMActivity activity;
    public final String cpf;

    public CustomerLookupCallback(LoginCRMActivity loginCRMActivity, String str) {
        super(2);
        this.activity = loginCRMActivity;
        this.cpf = str;
    }

    @Override
    public final Object invoke(Object customer, Object error) {
        CustomerCRMPropz customerCRMPropz = (CustomerCRMPropz) customer;
        String errorMessage = (String) error;
        LoginCRMActivity loginCRMActivity = this.activity;
        // propzCustomer is assigned even when customer is null; a null customer with no error then
        // does nothing more.
        if (errorMessage == null) {
            loginCRMActivity.propzCustomer = customerCRMPropz;
            if (customerCRMPropz != null) {
                if (customerCRMPropz.isRegistered()) {
                    PreferencesStore preferencesStore = loginCRMActivity.preferences;
                    if (preferencesStore != null) {
                        preferencesStore.putBoolean("IS_CRM_LOGGED", Boolean.TRUE);
                    }
                    PreferencesStore preferencesStore2 = loginCRMActivity.preferences;
                    if (preferencesStore2 != null) {
                        // The same digitsOnly value is stored here and sent as USER_CPF, which
                        // ClubOffersFragment reads first and falls back from when empty.
                        preferencesStore2.putString("CRM_USER_ID", HtmlFormatter.digitsOnly(cpf));
                    }
                    Class<?> offersActivity = BrandMarketCache.getOffersActivity();
                    loginCRMActivity.startActivity(new Intent(loginCRMActivity, offersActivity).setFlags(67108864).putExtra("USER_CPF", HtmlFormatter.digitsOnly(cpf)));
                    // finish closes the login activity once the offers activity has been started.
                    loginCRMActivity.finish();
                } else {
                    LoginCRMActivity.handleRegistrationState(loginCRMActivity);
                }
            }
        } else {
            String message = "Ocorreram erros ao consultar suas informações (" + errorMessage + ")";
            Intrinsics.checkNotNullParameter(loginCRMActivity, "context");
            Log.d("A", String.valueOf(message));
            // The previous toast kept in ViewBindings.currentToast is cancelled and the new one
            // stored there, so a later message can cancel this one before showing its own.
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast newToast = Toast.makeText(loginCRMActivity, message, 1);
            ViewBindings.currentToast = newToast;
            if (newToast != null) {
                newToast.show();
            }
        }
        return Unit.INSTANCE;
    }
}
