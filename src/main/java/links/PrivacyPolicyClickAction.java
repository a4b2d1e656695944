package links;

import android.view.View;

import app.clicks.SecondaryClickListener;

/**
 * The club privacy policy link of the login terms (SecondaryClickListener kind 6: the policy
 * dialog).
 */
public final class PrivacyPolicyClickAction implements View.OnClickListener {
    public final SecondaryClickListener listener;

    public PrivacyPolicyClickAction(Object target, int kind) {
        this.listener = new SecondaryClickListener(target, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
