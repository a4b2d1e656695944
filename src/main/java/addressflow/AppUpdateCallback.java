package addressflow;

import com.caltanor.core.activities.AddressActivity;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the update check made in AddressActivity.onCreate. When a newer version is available
 * it starts the background update flow; the flow's result comes back to onActivityResult under
 * updateRequestCode.
 */
public final class AppUpdateCallback extends Lambda implements Function1 {
    public final AddressActivity activity;

    public AppUpdateCallback(AddressActivity addressActivity) {
        super(1);
        this.activity = addressActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        if (appUpdateInfo.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE) {
            AppUpdateManager appUpdateManager = this.activity.appUpdateManager;
            if (appUpdateManager != null) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateInfo.FLEXIBLE, this.activity, this.activity.updateRequestCode);
            }
        }
        return Unit.INSTANCE;
    }
}
