package app.listeners2;

import com.caltanor.core.activities.EditProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The Izio member update of the profile form is done: its outcome is reported as for a new member
 * (EditProfileMessageCallback).
 */
public final class ProfileUpdateCallback extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public ProfileUpdateCallback(EditProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object message) {
        new EditProfileMessageCallback(activity).invoke(message);
        return Unit.INSTANCE;
    }
}
