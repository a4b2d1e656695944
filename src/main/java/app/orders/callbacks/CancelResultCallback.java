/*
 * Shows the outcome of a cancellation request on OrderDetailActivity. A true result gives an alert
 * built from the sent-confirmation strings, and false gives one built from the error strings. Both
 * branches pass the builder to CustomerIdProvider.showAlert with an OK button resource and then
 * hand the message to AlertMessageLog.
 */
package app.orders.callbacks;

import androidx.lifecycle.AlertMessageLog;

import com.caltanor.core.orders.activities.OrderDetailActivity;

import helpers.CustomerIdProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.maerainha.R;

public final class CancelResultCallback extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public CancelResultCallback(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String string2;
        // The argument must be a non-null Boolean, or unboxing fails.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        OrderDetailActivity orderDetailActivity = this.activity;
        if (booleanValue) {
            string2 = orderDetailActivity.getString(R.string.cancelamentoEnviado);
            String string3 = orderDetailActivity.getString(R.string.textoCancelamentoEnviado);
            // No dialog is built when the activity is finishing, since showing one on a closing
            // activity would leak its window. The log call is skipped too.
            if (!orderDetailActivity.isFinishing()) {
                androidx.appcompat.app.AlertDialog.Builder aVar = new androidx.appcompat.app.AlertDialog.Builder(orderDetailActivity, R.style.AppCompatAlertDialogStyle);
                aVar.setTitle(string2);
                aVar.setMessage(string3);
                CustomerIdProvider.showAlert(null, 2, aVar, R.string.ok);
                // Any exception from the log call is printed and swallowed, so it cannot interrupt
                // the alert already shown.
                try {
                    AlertMessageLog.log(orderDetailActivity, string3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            string2 = orderDetailActivity.getString(R.string.error);
            String string4 = orderDetailActivity.getString(R.string.cancelation_error_message);
            if (!orderDetailActivity.isFinishing()) {
                androidx.appcompat.app.AlertDialog.Builder aVar2 = new androidx.appcompat.app.AlertDialog.Builder(orderDetailActivity, R.style.AppCompatAlertDialogStyle);
                aVar2.setTitle(string2);
                aVar2.setMessage(string4);
                CustomerIdProvider.showAlert(null, 2, aVar2, R.string.ok);
                try {
                    AlertMessageLog.log(orderDetailActivity, string4);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
