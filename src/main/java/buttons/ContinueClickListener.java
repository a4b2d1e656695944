package buttons;

import android.view.View;

import listeners.MixClickListener;

/**
 * The continue button of the cart screen: the shared MixClickListener, whose kind 2 checks the
 * cart and goes on to checkout.
 */
public final class ContinueClickListener implements View.OnClickListener {
    private final MixClickListener listener;

    public ContinueClickListener(Object target, int kind) {
        this.listener = new MixClickListener(target, kind);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
