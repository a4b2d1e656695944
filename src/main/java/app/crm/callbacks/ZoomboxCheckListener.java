/*
 * A single checked-change listener serves two screens, chosen by the type code given at
 * construction. Type 0 expects a ZoomboxUserRegistrationActivity target and, when checked, shows
 * its privacy policy for acceptance. Any other type expects an OnlinePaymentBottomSheet and
 * toggles its address section. The target must match the type or the cast throws
 * ClassCastException.
 */
package app.crm.callbacks;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;


import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;
import com.caltanor.core.model.crm.zoombox.BasicFieldItem;
import com.caltanor.core.model.crm.zoombox.RegisterClientField;
import com.caltanor.core.model.crm.zoombox.ZoomboxRegisterFormOptions;

import app.checkout.OnlinePaymentBottomSheet;
import dialogs.ActivityDialogClickListener;
import app.listeners2.DialogClickListener;
import caltanor.fgl.com.maerainha.R;

public final class ZoomboxCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public ZoomboxCheckListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (type) {
            case 0 -> {
                ZoomboxUserRegistrationActivity activity = (ZoomboxUserRegistrationActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unchecking does nothing here; only checking can open the dialog.
                if (checked) {
                    ZoomboxRegisterFormOptions formOptions = activity.formOptions;
                    RegisterClientField field = formOptions != null ? formOptions.getRegisterClientField() : null;
                    BasicFieldItem privacyPolicy = field != null ? field.getPrivacyPolicy() : null;
                    // Both flags must be exactly Boolean.TRUE. A null visibility or a null
                    // required counts as false, so no dialog opens.
                    if (privacyPolicy != null && kotlin.jvm.internal.Intrinsics.areEqual(privacyPolicy.getVisibility(), Boolean.TRUE) && kotlin.jvm.internal.Intrinsics.areEqual(privacyPolicy.getRequired(), Boolean.TRUE)) {

                        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
                        String text = privacyPolicy.getText();
                        dialog.setTitle(text);
                        dialog.setMessage(privacyPolicy.getComplement());
                        // The accept and cancel buttons are wired to DialogClickListener with code
                        // 2 and ActivityDialogClickListener with code 3, both on the same
                        // activity.
                        dialog.setPositiveButton(R.string.accept_privacy_policy, new DialogClickListener(activity, 2));
                        dialog.setNegativeButton(R.string.cancel, new ActivityDialogClickListener(activity, 3));
                        // The buttons only exist once show() has built the dialog, so the negative
                        // button can be greyed only after this call.
                        dialog.show().getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                    }
                }
            }
            default -> {
                OnlinePaymentBottomSheet sheet = (OnlinePaymentBottomSheet) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "this$0");
                View addressInfoLayout = sheet.getBinding().addressInfoLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addressInfoLayout, "binding.addressInfoLayout");
                // Checked hides the address layout (8, GONE) and fills the fields from the sheet.
                // Unchecked shows it (0, VISIBLE) and clears them.
                addressInfoLayout.setVisibility(!checked ? 0 : 8);
                if (checked) {
                    sheet.fillAddressFields();
                } else {
                    sheet.clearAddressFields();
                }
            }
        }
    }
}
