package dialogs;

import android.content.DialogInterface;

import com.caltanor.core.activities.crm.ZoomboxUserRegistrationActivity;

/**
 * A dialog button that acts on the screen that opened the dialog. Kind 3: refusing the Zoombox
 * privacy policy unticks the sign-up's terms box.
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final Object activity;
    public final int kind;

    public ActivityDialogClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ZoomboxUserRegistrationActivity) activity).binding.termsCheckbox.setChecked(false);
    }
}
