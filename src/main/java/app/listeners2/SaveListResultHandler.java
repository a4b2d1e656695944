/*
 * Reports the result of saving the cart as a list on the cart screen, given an error string. A
 * null error shows the saved_list message in a long toast. Anything else shows an error toast with
 * the error in parentheses. Both messages are also written to the debug log under tag "A".
 */
package app.listeners2;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.ui.ViewBindings;

import com.caltanor.core.activities.CartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.maerainha.R;

public final class SaveListResultHandler extends Lambda implements Function1 {

    public final CartActivity activity;

    public SaveListResultHandler(CartActivity cartActivity) {
        super(1);
        this.activity = cartActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Context cartActivity = this.activity;
        // Only null means success. An empty string still takes the error branch, giving a message
        // that ends in "()".
        if (str == null) {
            Intrinsics.checkNotNullParameter(cartActivity, "context");
            // Any toast still showing is cancelled and the shared holder replaced, so at most one
            // toast from ViewBindings is visible.
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ViewBindings.currentToast = null;
            // The toast is stored in the shared holder first, then read back from it to be shown
            // after logging.
            ViewBindings.currentToast = Toast.makeText(cartActivity, cartActivity.getString(R.string.saved_list), 1);
            Log.d("A", cartActivity.getString(R.string.saved_list));
            Toast toast2 = ViewBindings.currentToast;
            if (toast2 != null) {
                toast2.show();
            }
        } else {
            // For example, the error "timeout" gives a message ending in "(timeout)".
            String concat = "Ocorreram erros ao salvar sua lista (" + str + ")";
            Intrinsics.checkNotNullParameter(cartActivity, "context");
            Log.d("A", String.valueOf(concat));
            // Replaces the shared toast the same way as the success branch.
            Toast toast3 = ViewBindings.currentToast;
            if (toast3 != null) {
                toast3.cancel();
            }
            ViewBindings.currentToast = null;
            Toast makeText = Toast.makeText(cartActivity, concat, 1);
            ViewBindings.currentToast = makeText;
            if (makeText != null) {
                makeText.show();
            }
        }
        return Unit.INSTANCE;
    }
}
