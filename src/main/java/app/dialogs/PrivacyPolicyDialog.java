package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import app.checkout.PrivacyPolicyDialogFragment;

/**
 * The privacy policy sheet (PrivacyPolicyDialogFragment) as the checkout details screen opens it:
 * the policy text and the host activity are handed over when the sheet is built.
 */
public final class PrivacyPolicyDialog extends PrivacyPolicyDialogFragment {
    public Activity hostActivity;
    public String policyText = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.policyText = savedInstanceState.getString("policyText", this.policyText);
        }
        if (this.hostActivity == null) {
            this.hostActivity = getActivity();
        }
        setMessage(this.policyText);
        if (this.hostActivity != null) {
            setHostContext(this.hostActivity);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("policyText", this.policyText);
    }
}
