package app.checkout;

import android.util.Log;
import android.widget.Toast;

import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the outcome of sending the questionnaire's answers (null, or the server's message):
 * thanks the customer, runs the dialog's onFinish and closes it; on failure shows the message and
 * keeps the dialog open.
 */
public final class ReviewSubmitCallback extends Lambda implements Function1 {
    public final CustomReviewDialog dialog;

    public ReviewSubmitCallback(CustomReviewDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        String error = (String) obj;
        String message = error == null ? "Obrigado pela sua opinião!" : "Ocorreram erros ao enviar sua avaliação (" + error + ")";
        Log.d("A", message);
        Toast previousToast = ViewBindings.currentToast;
        if (previousToast != null) {
            previousToast.cancel();
        }
        Toast toast = Toast.makeText(dialog.getContext(), message, Toast.LENGTH_LONG);
        ViewBindings.currentToast = toast;
        toast.show();
        if (error == null) {
            Function0<Unit> onFinish = dialog.onFinish;
            if (onFinish != null) {
                onFinish.invoke();
            }
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
