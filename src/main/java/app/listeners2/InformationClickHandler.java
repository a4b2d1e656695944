package app.listeners2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.caltanor.core.activities.InformationActivity;

import app.checkout.BottomDialogFragment;

/**
 * Clicks of the checkout details screen; kind 0 is the Meliuz check box, which only toggles
 * itself, kind 1 the delivery address edit button, which opens the address sheet and refreshes
 * the address shown when it closes.
 */
public final class InformationClickHandler implements View.OnClickListener {
    public final InformationActivity activity;
    public final int kind;

    public InformationClickHandler(InformationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            BottomDialogFragment sheet = new BottomDialogFragment();
            sheet.onDismiss = new RefreshInformationAction(this.activity);
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                sheet.show(fragmentManager, "Delivery Information Bottom Sheet");
            }
        }
    }
}
