package links;

import android.view.View;

import app.clicks.ActionClickListener;

/**
 * The club terms-of-use link of the login terms (ActionClickListener kind 6: the terms dialog).
 */
public final class UseTermsClickAction implements View.OnClickListener {
    public final ActionClickListener listener;

    public UseTermsClickAction(Object target, int kind) {
        this.listener = new ActionClickListener(target, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
