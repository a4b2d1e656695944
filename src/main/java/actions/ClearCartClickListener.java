package actions;

import android.view.View;

import app.dialog.ViewClickHandler;

/**
 * The clear button of the cart screen: the shared ViewClickHandler, whose type 2 asks first and
 * empties the cart (CartEmptyAction) on "yes".
 */
public final class ClearCartClickListener implements View.OnClickListener {
    private final ViewClickHandler handler;

    public ClearCartClickListener(Object target, int type) {
        this.handler = new ViewClickHandler(target, type);
    }

    @Override
    public final void onClick(View view) {
        this.handler.onClick(view);
    }
}
