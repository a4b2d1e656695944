package listeners;

import android.content.Intent;

import com.caltanor.core.activities.PrivacyActivity;
import com.caltanor.core.enums.PrivacyMenuItem;
import com.caltanor.core.menu.activities.TermsOfUseActivity;

import app.crm2.SessionChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * What each entry of the privacy centre does: the policy and the terms open their text; "request
 * my data" asks to confirm the mail (after signing in, when needed). The app has no call that
 * erases the customer's data, so that entry does nothing.
 */
public final class MenuItemClickHandler extends Lambda implements Function1 {
    public final PrivacyActivity activity;

    public MenuItemClickHandler(PrivacyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object itemArg) {
        PrivacyMenuItem item = (PrivacyMenuItem) itemArg;
        switch (item) {
            case PRIVACY_POLICY:
                activity.startActivity(new Intent(activity, TermsOfUseActivity.class).putExtra("codename", "privacy_policy"));
                break;
            case TERMS_OF_USE:
                activity.startActivity(new Intent(activity, TermsOfUseActivity.class).putExtra("codename", "terms_of_use"));
                break;
            case REQUEST_DATA:
                if (SessionChecker.isUserLoggedIn()) {
                    activity.showRequestDataDialog();
                } else {
                    activity.requestLogin();
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
