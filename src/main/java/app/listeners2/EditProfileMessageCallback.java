/*
 * Receives a message string and posts a TaskRunnable that carries it and the profile screen to
 * that screen's UI thread.
 */
package app.listeners2;

import com.caltanor.core.activities.EditProfileActivity;

import app.task.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditProfileMessageCallback extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public EditProfileMessageCallback(EditProfileActivity editProfileActivity) {
        super(1);
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // runOnUiThread lets this callback be invoked from any thread; a non-String argument
        // throws ClassCastException.
        this.activity.runOnUiThread(new TaskRunnable(7, (String) obj, this.activity));
        return Unit.INSTANCE;
    }
}
