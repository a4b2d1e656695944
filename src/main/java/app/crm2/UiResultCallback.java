/*
 * Receives a list and an error string on any thread and posts a ResultRunnable holding both, the
 * callback and the activity to the activity's UI thread, so the callback work happens there.
 */
package app.crm2;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.ResultRunnable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UiResultCallback extends Lambda implements Function2 {
    public final AppCompatActivity activity;
    public final Function1<String, Unit> callback;

    public UiResultCallback(AppCompatActivity appCompatActivity, Function1<String, Unit> function1) {
        super(2);
        this.activity = appCompatActivity;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The list and the error string are passed on as received, without checks.
        List list = (List) o;
        String str = (String) o1;
        final Activity activity = this.activity;
        final Function1<String, Unit> function1 = this.callback;
        // Hands the result over to the UI thread.
        activity.runOnUiThread(new ResultRunnable(str, list, function1, activity, 1));
        return Unit.INSTANCE;
    }
}
