package app.listeners;

import android.view.View;

import listeners.MixClickListener;

/**
 * The profile screen's click listener under the name it uses: MixClickListener of the same kind
 * (3: log out).
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final MixClickListener listener;

    public ViewClickDispatcher(Object target, int kind) {
        this.listener = new MixClickListener(target, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
