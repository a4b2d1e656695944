package addressflow;

import com.caltanor.core.activities.AddressActivity;

import appupdate.AppUpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Update state read again in AddressActivity.onResume: an update that finished downloading while
 * the screen was away is offered for restart.
 */
public final class ResumeUpdateListener extends Lambda implements Function1 {
    public final AddressActivity activity;

    public ResumeUpdateListener(AddressActivity addressActivity) {
        super(1);
        this.activity = addressActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((AppUpdateInfo) obj).installStatus() == AppUpdateInfo.DOWNLOADED) {
            AppUpdateStateListener.showRestart(this.activity);
        }
        return Unit.INSTANCE;
    }
}
