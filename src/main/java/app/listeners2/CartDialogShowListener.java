/*
 * Once the cart dialog is shown, tints its positive, negative and neutral buttons with the
 * app_color resource.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.caltanor.core.activities.CartActivity;

import caltanor.fgl.com.maerainha.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class CartDialogShowListener implements DialogInterface.OnShowListener {

    /**
     * The context used to resolve the color.
     */
    public final CartActivity activity;
    /**
     * The dialog whose buttons are tinted. Its buttons exist only after it has been shown, which
     * is why the tinting runs in onShow.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = CartActivity.defaultFlags;
        CartActivity cartActivity = this.activity;
        Intrinsics.checkNotNullParameter(cartActivity, "this$0");
        androidx.appcompat.app.AlertDialog dVar = this.dialog;
        Intrinsics.checkNotNullParameter(dVar, "$b");
        int color = ContextCompat.getColor(cartActivity, R.color.app_color);
        // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL.
        dVar.getButton(-1).setTextColor(color);
        dVar.getButton(-2).setTextColor(color);
        dVar.getButton(-3).setTextColor(color);
    }

    public CartDialogShowListener(CartActivity cartActivity, androidx.appcompat.app.AlertDialog dVar) {
        this.activity = cartActivity;
        this.dialog = dVar;
    }
}
