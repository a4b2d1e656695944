package addressflow;

import com.caltanor.core.activities.AddressActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.listener.StateUpdatedListener;

import app.clicks.ActionClickListener;
import appupdate.AppUpdateInfo;

/**
 * Install-state listener of the background update. Once the update is downloaded it offers the
 * restart that installs it.
 */
public final class AppUpdateStateListener implements StateUpdatedListener {
    public final AddressActivity activity;

    public AppUpdateStateListener(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    public final void onStateUpdate(Object state) {
        if (((AppUpdateInfo) state).installStatus() == AppUpdateInfo.DOWNLOADED) {
            showRestart(this.activity);
        }
    }

    /**
     * A snackbar that stays until acted on; its action (ActionClickListener kind 1) completes the
     * update.
     */
    public static void showRestart(AddressActivity addressActivity) {
        Snackbar snackbar = Snackbar.make(addressActivity.binding.root, "Uma atualização foi baixada.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Reiniciar", new ActionClickListener(addressActivity, 1));
        snackbar.show();
    }
}
