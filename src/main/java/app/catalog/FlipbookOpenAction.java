/*
 * Receives the result of the flipbook fetch started by BannerClickAction: a Flipbook and an error
 * string. It first dismisses a shared static dialog if that dialog is showing. When the error is
 * null, it puts the flipbook into an intent for FlipbookVizualizationActivity under the extra
 * "chosen" and passes the intent to the fragment's f0. Otherwise it logs the error and shows it in
 * a toast.
 */
package app.catalog;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.ViewBindings;
import com.caltanor.core.flipbooks.activities.FlipbookVizualizationActivity;
import com.caltanor.core.flipbooks.models.Flipbook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlipbookOpenAction extends Lambda implements Function2 {
    public final FragmentActivity activity;
    public final SectionedProductsFragment fragment;

    public FlipbookOpenAction(FragmentActivity activity, SectionedProductsFragment sectionedProductsFragment) {
        super(2);
        this.activity = activity;
        this.fragment = sectionedProductsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Flipbook flipbook = (Flipbook) obj;
        String str = (String) obj2;
        Dialog dialog = com.google.gson.internal.b.a_4;
        // The static field is checked again before dismiss, so the call is only made while the
        // dialog reference is still set.
        if (dialog != null && dialog.isShowing() && com.google.gson.internal.b.a_4 != null) {
            com.google.gson.internal.b.a_4.dismiss();
        }
        FragmentActivity activity = this.activity;
        // A null error string means success. The flipbook is only read in this branch.
        if (str == null) {
            Intent intent = new Intent(activity, FlipbookVizualizationActivity.class);
            intent.putExtra("chosen", flipbook);
            this.fragment.f0(intent);
        } else {
            // Portuguese message saying there were problems showing the banner's inserts, with the
            // error text in parentheses.
            String message = "Ocorreram problemas ao exibir os encartes do banner(" + str + ")";
            Log.d("A", String.valueOf(message));
            // Only one toast is shown at a time
            Toast previous = ViewBindings.currentToast;
            if (previous != null) {
                previous.cancel();
            }
            ViewBindings.currentToast = null;
            Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return Unit.INSTANCE;
    }
}
