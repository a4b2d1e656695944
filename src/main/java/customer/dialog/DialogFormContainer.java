package customer.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.vvalidator.ValidationContainer;

/**
 * Lets the customer data form find its fields in the dialog.
 */
public final class DialogFormContainer extends ValidationContainer {
    public final CustomerInfoDialog dialog;

    public DialogFormContainer(CustomerInfoDialog dialog, FragmentActivity activity) {
        super(activity);
        this.dialog = dialog;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }
}
