/*
 * Handles the result of sending a notification from ArrivedConfirmDialog. It first closes the
 * static Dialog in com.google.gson.internal.b if that dialog is showing. A null error dismisses
 * the host and prepares a success alert. A non-null error keeps the host open and prepares an
 * error alert that includes the error. Each alert is built only when the host context is an
 * Activity that is not finishing, and each logs its message through AlertMessageLog.
 */
package app.checkout;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.ui.dialog.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.maerainha.R;

public final class NotificationResultAction extends Lambda implements Function1 {
    public final ArrivedConfirmDialog host;


    @Override
    public Object invoke(Object o) {
        String error = (String) o;
        ArrivedConfirmDialog host = this.host;
        // The loading dialog that the confirm button opened closes on either outcome.
        android.app.Dialog loading = com.google.gson.internal.b.a_4;
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }


        if (error == null) {
            // Only the success path dismisses the host; on error the host stays open.
            host.dismiss();

            Context context = host.context;
            // The cast needs host.context to be an Activity or null. A null context, or an
            // activity that is finishing, skips the alert entirely.
            Activity activity = (Activity) context;

            if (activity != null && !activity.isFinishing()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                builder.setTitle("Sucesso");
                builder.setMessage("Sua notifica\u00e7\u00e3o foi enviada com sucesso!");
                DialogHelper.addButton(null, 2, builder, R.string.ok);

                // A failure while logging is printed and swallowed, so it cannot interrupt the
                // result handling.
                try {
                    androidx.lifecycle.AlertMessageLog.log(context, "Sua notifica\u00e7\u00e3o foi enviada com sucesso!");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else {

            Context context = host.context;
            String message = DialogHelper.concat("Ocorreu um erro (", error, ")");
            // The same Activity cast applies here, so a context that is not an Activity throws at
            // this line.
            Activity activity = (Activity) context;

            if (activity != null && !activity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                builder.setTitle("Erro");
                builder.setMessage(message);
                DialogHelper.addButton(null, 2, builder, R.string.ok);

                // Logging errors are printed and dropped, the same as on the success path.
                try {
                    androidx.lifecycle.AlertMessageLog.log(context, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }

        return Unit.INSTANCE;
    }

    public NotificationResultAction(ArrivedConfirmDialog host) {
        super(1);
        this.host = host;
    }

}
