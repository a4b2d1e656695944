package app.tasks;

import android.app.Activity;

import app.crm2.CartValidator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * UI-thread end of the cart check (kind 1, from UiResultCallback): a failed request passes its
 * error on; otherwise the problems are applied to the cart and their messages, joined by line, go
 * to the callback (null when there is none, and the check then counts as passed).
 */
public final class ResultRunnable implements Runnable {
    public final String error;
    public final List problems;
    public final Function1<String, Unit> callback;
    public final Activity activity;
    public final int kind;

    public ResultRunnable(String error, List problems, Function1<String, Unit> callback, Activity activity, int kind) {
        this.error = error;
        this.problems = problems;
        this.callback = callback;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.error != null) {
            this.callback.invoke(this.error);
            return;
        }
        List messages = CartValidator.resolveCartProblems(this.problems);
        if (messages.isEmpty()) {
            CartValidator.adultCheckPassed = true;
            this.callback.invoke(null);
        } else {
            this.callback.invoke(kotlin.collections.CollectionsKt.joinToString(messages, "\n", "", "", -1, "...", null));
        }
    }
}
