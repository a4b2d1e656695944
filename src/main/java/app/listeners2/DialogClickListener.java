/*
 * Dialog click listener whose kind, set at construction, picks one of three actions on its owner
 * activity: kind 0 opens a dialog for saving a shopping list from the cart, kind 1 asks the login
 * screen to fetch its form options, and any other kind ticks the terms checkbox on the
 * registration screen. The owner must be the activity type that matches the kind, or the cast
 * throws ClassCastException.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;

import caltanor.fgl.com.maerainha.R;

import base.BaseActivity;
import app.databinding.ZoomboxBinding;
import app.viewbinding.TextBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity owner;

    public DialogClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.owner = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                CartActivity cartActivity = (CartActivity) this.owner;
                Intrinsics.checkNotNullParameter(cartActivity, "this$0");
                int cartFlags = CartActivity.defaultFlags;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(cartActivity,
                        R.style.AppCompatAlertDialogStyle);
                TextBinding textBinding = TextBinding.inflate(cartActivity.getLayoutInflater());
                LinearLayout linearLayout = (LinearLayout) textBinding.root;
                builder.setView(linearLayout);
                EditText editText = (EditText) textBinding.editText;
                Intrinsics.checkNotNullExpressionValue(editText, "dialogViewBinding.editDialog");
                builder.setTitle(R.string.listaDeCompras);
                builder.setMessage(R.string.criaListaMessage);
                // The save button's listener is given the text field and the cart activity; cancel
                // has no listener, so pressing it only closes the dialog.
                builder.setPositiveButton(R.string.save_list, new EditTextDialogClickListener(0, editText, cartActivity));
                builder.setNegativeButton(R.string.cancelar, null);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                // The show listener is attached before show() so it is in place when the dialog
                // first appears, and it receives the dialog itself.
                dialog.setOnShowListener(new SaveListShowListener(cartActivity, dialog));
                dialog.show();
                // Exceptions from the logging call are caught and printed, so they cannot escape
                // the click handler after the dialog has already been shown.
                try {
                    androidx.lifecycle.AlertMessageLog.log(cartActivity, cartActivity.getString(R.string.criaListaMessage));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                LoginCRMActivity loginCRMActivity = (LoginCRMActivity) this.owner;
                Intrinsics.checkNotNullParameter(loginCRMActivity, "this$0");
                int loginFlags = LoginCRMActivity.defaultFlags;
                loginCRMActivity.fetchZoomboxFormOptions();
                return;
            }
            // The default branch also covers kinds other than 2, such as -1 or 5.
            default: {
                ZoomboxUserRegistrationActivity zoomboxUserRegistrationActivity = (ZoomboxUserRegistrationActivity) this.owner;
                int registrationFlags = ZoomboxUserRegistrationActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(zoomboxUserRegistrationActivity, "this$0");
                ZoomboxBinding zoomboxBinding = zoomboxUserRegistrationActivity.binding;
                // An uninitialized binding throws Kotlin's uninitialized-property exception
                // instead of ticking the box.
                if (zoomboxBinding != null) {
                    zoomboxBinding.termsCheckbox.setChecked(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
