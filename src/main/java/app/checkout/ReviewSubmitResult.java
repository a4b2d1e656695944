/*
 * Handles the result of sending a review. The static Dialog in com.google.gson.internal.b is
 * dismissed first if it is showing. A null error clears the pending-review flag, closes
 * ReviewSubmitFragment and runs its onReviewSent callback. A non-null error is logged and shown as
 * a long toast that replaces the shared one.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.CoreApplication;

import app.ui.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReviewSubmitResult extends Lambda implements Function1 {
    public final ReviewSubmitFragment host;

    @Override
    public Object invoke(Object o) {
        final String error = (String) o;
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog currentDialog = com.google.gson.internal.b.a_4;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }

        ReviewSubmitFragment host = this.host;
        if (error == null) {
            // The flag is stored as false before dismiss and the callback, so anything
            // onReviewSent reads already sees no pending review.
            CoreApplication.serviceLocator.getDatabase().putBoolean("AVALIACAO_PENDENTE_KEY", Boolean.FALSE);
            host.dismiss();
            host.onReviewSent.invoke();
        } else {
            Context context = host.context;
            // For example, the error "500" produces "Ocorreram erros ao enviar sua avaliação
            // (500)".
            String message = "Ocorreram erros ao enviar sua avalia\u00e7\u00e3o (" + error + ")";

            // host.context must be non-null, or this check throws before anything is logged or
            // shown.
            Intrinsics.checkNotNullParameter(context, "context");
            Log.d("A", String.valueOf(message));

            // Cancelling the toast held in ViewBindings.currentToast first lets this message
            // replace any earlier one.
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }

            ViewBindings.currentToast = null;
            Toast currentToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            ViewBindings.currentToast = currentToast;

            if (currentToast != null) {
                currentToast.show();
            }
        }

        return Unit.INSTANCE;
    }

    public ReviewSubmitResult(ReviewSubmitFragment host) {
        super(1);
        this.host = host;
    }
}
