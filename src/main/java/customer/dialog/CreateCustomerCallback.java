/*
 * Handles the result of the API call that creates a customer, registered by CustomerSaveCallback
 * when the resolved customer has no id. It receives either a saved Customer or null plus an error
 * string. On success it passes the customer to the dialog's onCustomerSaved listener and closes
 * the dialog. On failure it shows an error alert over the dialog's activity.
 */
package customer.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.AlertMessageLog;

import com.caltanor.core.model.Customer;

import helpers.CustomerIdProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.maerainha.R;

/**
 * Arity 2, matching the (customer, error) pair the create call delivers.
 */
public final class CreateCustomerCallback extends Lambda implements Function2 {
	public final CustomerInfoDialog dialog;

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Customer customer = (Customer) obj;
		String str = (String) obj2;
		// Any dialog held in the shared static field is dismissed first, so both the success and
		// the failure branch start with it closed.
		Dialog dialog = com.google.gson.internal.b.a_4;
		if (dialog != null && dialog.isShowing()) {
			Dialog dialog2 = com.google.gson.internal.b.a_4;
			if (dialog2 != null) {
				dialog2.dismiss();
			}
		}
		CustomerInfoDialog customerInfoDialog = this.dialog;
		if (customer != null) {
			customerInfoDialog.onCustomerSaved.invoke(customer);
			customerInfoDialog.dismiss();
		} else {
			Activity activity = customerInfoDialog.activity;
			// The message starts with a fixed error sentence and two newlines, then the error
			// string from the API.
			String message = CustomerIdProvider.concat("Ocorreram erros ao salvar seus dados.\n\n", str);
			// The XOR turns "is finishing" into "is not finishing", so the alert is built only for
			// a non-null activity that is still alive; otherwise the failure is dropped silently.
			if ((1 ^ (activity != null && activity.isFinishing() ? 1 : 0)) != 0 && activity != null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
				builder.setTitle("Erro");
				builder.setMessage(message);
				CustomerIdProvider.showAlert(null, 2, builder, R.string.ok);
				// A failure while logging the message is printed and swallowed, so it cannot
				// escape the callback after the alert is up.
				try {
					AlertMessageLog.log(activity, message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return Unit.INSTANCE;
	}

	public CreateCustomerCallback(CustomerInfoDialog customerInfoDialog) {
		super(2);
		this.dialog = customerInfoDialog;
	}
}
