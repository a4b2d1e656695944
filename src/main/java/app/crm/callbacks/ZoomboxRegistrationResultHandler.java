/*
 * Shows the outcome of a Zoombox registration from the returned customer and an error string.
 * Success needs a null error and a non-null customer, and its OK button goes through
 * CartClickListener with an Intent for LoginCRMActivity. An error of exactly "400" shows a failure
 * dialog whose OK button uses DialogClickListener3 with the same kind of Intent. Every other case
 * shows a plain warning that only closes.
 */
package app.crm.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;
import com.caltanor.core.model.crm.CustomerCRMZoombox;

import app.listeners2.CartClickListener;
import app.listeners2.DialogClickListener3;
import caltanor.fgl.com.maerainha.R;

public final class ZoomboxRegistrationResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ZoomboxUserRegistrationActivity activity;

    public ZoomboxRegistrationResultHandler(ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity) {
        super(2);
        this.activity = zoomboxUserRegistrationActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomerCRMZoombox customerCRMZoombox = (CustomerCRMZoombox) obj;
        String str = (String) obj2;
        ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity = this.activity;
        // For example, (customer, null) is success and (null, "400") is the rejected case. (null,
        // null) and (null, "500") fall to the generic warning, because areEqual(null, "400") is
        // false.
        if (str == null && customerCRMZoombox != null) {
            // Nothing is started here; the Intent is only handed to the OK button's listener.
            Intent intent = new Intent(zoomboxUserRegistrationActivity, LoginCRMActivity.class);

            AlertDialog.Builder aVar = new AlertDialog.Builder(zoomboxUserRegistrationActivity, R.style.AppCompatAlertDialogStyle);
            aVar.setTitle(R.string.success);
            aVar.setMessage(R.string.user_register);
            aVar.setPositiveButton(R.string.ok, new CartClickListener(2, zoomboxUserRegistrationActivity, intent));
            aVar.show();

        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(str, "400")) {
            Context contextThemeWrapper = new ContextThemeWrapper(zoomboxUserRegistrationActivity,
                    R.style.AppCompatAlertDialogStyle);
            LayoutInflater inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
            contextThemeWrapper.getText(R.string.warning);
            contextThemeWrapper.getText(R.string.zoombox_register_message_error);
            contextThemeWrapper.getText(R.string.ok);
            // This dialog has no button listener, so after OK the user stays on the registration
            // screen.
            new AlertDialog.Builder(zoomboxUserRegistrationActivity, R.style.AppCompatAlertDialogStyle).setTitle(R.string.warning)
                    .setMessage(R.string.zoombox_register_message_error).setPositiveButton(R.string.ok, null).show();

        } else {
            Intent intent = new Intent(zoomboxUserRegistrationActivity, LoginCRMActivity.class);

            AlertDialog.Builder aVar2 = new AlertDialog.Builder(zoomboxUserRegistrationActivity, R.style.AppCompatAlertDialogStyle);
            aVar2.setTitle(R.string.alert_somenthing_wrong);
            aVar2.setMessage(R.string.unsuccess_register);
            aVar2.setPositiveButton(R.string.ok, new DialogClickListener3(3, zoomboxUserRegistrationActivity, intent));
            aVar2.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
