/*
 * Ends the accept-capture-up call: a null argument means success and runs onAccepted, and any
 * other value is taken as the server's error text. That text is logged and shown as a long toast,
 * and the toast replaces whatever toast ViewBindings.currentToast still holds.
 */
package orderdetail;

import android.util.Log;
import android.widget.Toast;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.orders.activities.AcceptCaptureUpCallback;

import app.ui.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the outcome of accepting a capture-up request (null, or the server's message): runs
 * onAccepted when it went through, shows the message otherwise.
 */
public final class CallbackAdapter extends Lambda implements Function1 {
    public final AcceptCaptureUpCallback onAccepted;

    public CallbackAdapter(AcceptCaptureUpCallback onAccepted) {
        super(1);
        this.onAccepted = onAccepted;
    }

    @Override
    public final Object invoke(Object obj) {
        String error = (String) obj;
        if (error == null) {
            onAccepted.invoke();
            return Unit.INSTANCE;
        }
        Log.d("A", error);
        // Cancelling the earlier toast and storing the new one in the same shared slot keeps only
        // one message on screen, and lets the next error cancel this one.
        Toast previousToast = ViewBindings.currentToast;
        if (previousToast != null) {
            previousToast.cancel();
        }
        Toast toast = Toast.makeText(CoreApplication.getContext(), error, Toast.LENGTH_LONG);
        ViewBindings.currentToast = toast;
        toast.show();
        return Unit.INSTANCE;
    }
}
