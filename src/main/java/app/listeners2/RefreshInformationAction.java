/*
 * Action that only asks the information screen to refresh its delivery info; it leaves the
 * awaiting-customer-edit flag untouched and starts no data fetch.
 */
package app.listeners2;

import com.caltanor.core.activities.InformationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshInformationAction extends Lambda implements Function0 {
    public final InformationActivity activity;

    public RefreshInformationAction(InformationActivity informationActivity) {
        super(0);
        this.activity = informationActivity;
    }

    @Override
    public final Object invoke() {
        int position = InformationActivity.DEFAULT_POSITION;
        this.activity.updateDeliveryInfo();
        return Unit.INSTANCE;
    }
}
