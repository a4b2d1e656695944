package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import app.databinding.ZoomboxBinding;
import caltanor.fgl.com.maerainha.R;

/**
 * The Zoombox sign-up screen's binding under the name its screen keeps it (the views are
 * ZoomboxBinding's).
 */
public final class ActivityZoomboxUserRegistrationBinding extends ZoomboxBinding {
    public ActivityZoomboxUserRegistrationBinding(View view) {
        super(view);
    }

    public static ActivityZoomboxUserRegistrationBinding inflate(LayoutInflater inflater) {
        return new ActivityZoomboxUserRegistrationBinding(inflater.inflate(R.layout.zoombox_user_registration_activity, null, false));
    }
}
