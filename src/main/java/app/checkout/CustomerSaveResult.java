/*
 * Handles the result of saving a Customer. First it dismisses the static Dialog held in
 * com.google.gson.internal.b if that dialog is showing. A non-null error string then leads to an
 * error alert on the fragment's context. A null error replaces the shared toast with a success
 * message and runs the optional onSuccess callback.
 */
package app.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.model.Customer;

import app.ui.ViewBindings;
import app.ui.dialog.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.maerainha.R;

public final class CustomerSaveResult extends Lambda implements Function2 {
    public final AddressFormFragment viewModel;

    public final Function0<Unit> onSuccess;

    @Override
    public Object invoke(Object o, Object o2) {
        Customer customer = (Customer) o;
        String error = (String) o2;


        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog currentDialog = com.google.gson.internal.b.a_4;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }



        if (error != null) {
            Context context = viewModel.requireContext();
            // The error text is appended after a fixed lead-in and a blank line, for example
            // "…seus dados.\n\ntimeout".
            String message = "Ocorreram erros ao salvar seus dados.\n\n".concat(error);

            // The context is cast to Activity, so viewModel.requireContext() must return an Activity here.
            // Nothing is shown when it is finishing.
            if (!((Activity) context).isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                builder.setTitle("Erro");
                builder.setMessage(message);
                DialogHelper.addButton(null, 2, builder, R.string.ok);

                try {
                    androidx.lifecycle.AlertMessageLog.log(context, message);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }


        } else {
            Context context = viewModel.requireContext();
            // ViewBindings.currentToast holds a single toast, and cancelling it first lets the new
            // success message replace the old one instead of following it.
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            ViewBindings.currentToast = null;


            ViewBindings.currentToast = Toast.makeText(
                    context,
                    context.getString(R.string.successful_client_info_save_message),
                    Toast.LENGTH_LONG
            );

            // The success text is written to the debug log under tag "A" as well as shown.
            Log.d("A", context.getString(R.string.successful_client_info_save_message));

            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.show();
            }

            // onSuccess runs only on the success path and only after the toast is shown. When it
            // is null, nothing further happens.
            Function0<Unit> onSuccess = this.onSuccess;
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        }

        return Unit.INSTANCE;
    }

    public CustomerSaveResult(AddressFormFragment viewModel, CustomerSavedAction onSuccess) {
        super(2);
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }


}
