/*
 * Handles a tap on one provider entry in the auth method picker. It first asks ConnectivityManager
 * whether a network is active; when none is, it shows a short Snackbar over the activity's content
 * view and stops there. Otherwise it reads the activity's C() result and passes that result's b_3
 * field, the activity and the item's provider id to the presenter's k method.
 */
package app.auth.ui2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.android.material.snackbar.Snackbar;

import caltanor.fgl.com.maerainha.R;

import o7.c_2;

public final class AuthPickerClickListener implements View.OnClickListener {

    public final AuthMethodPickerActivity activity;

    public final d7.b.a item;

    public final c_2 presenter;

    public AuthPickerClickListener(
            AuthMethodPickerActivity activity,
            c_2 presenter,
            d7.b.a item) {
        this.activity = activity;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Show a message instead of starting sign-in when offline
        ConnectivityManager cm =
                (ConnectivityManager) activity.getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline, while a network that is
        // still connecting counts as connected.
        boolean isConnected = (cm != null &&
                cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnectedOrConnecting());
        if (!isConnected) {
            Snackbar.make(
                    activity.findViewById(android.R.id.content),
                    activity.getString(R.string.fui_no_internet),
                    Snackbar.LENGTH_SHORT)
                    .show();
        } else {
            d7.b parameters = activity.C();
            String providerId = item.a;

            presenter.k(parameters.b_3, activity, providerId);
        }
    }
}
