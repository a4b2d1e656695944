package actions;

import android.view.View;

import app.dialog.ViewClickHandler;

/**
 * The club rules link of the login terms (ViewClickHandler kind 4: the rules dialog).
 */
public final class RulesClickAction implements View.OnClickListener {
    public final ViewClickHandler handler;

    public RulesClickAction(Object target, int kind) {
        this.handler = new ViewClickHandler(target, kind);
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view);
    }
}
