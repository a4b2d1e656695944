/*
 * Action that refreshes the information screen's client info and then clears its
 * awaiting-customer-edit flag.
 */
package app.listeners2;

import com.caltanor.core.activities.InformationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisableInformationAction extends Lambda implements Function0 {
    public final InformationActivity activity;

    public DisableInformationAction(InformationActivity informationActivity) {
        super(0);
        this.activity = informationActivity;
    }

    @Override
    public final Object invoke() {
        int position = InformationActivity.DEFAULT_POSITION;
        this.activity.updateClientInfo();
        // The flag is cleared only after updateClientInfo returns, so it keeps its earlier value
        // while that update runs.
        this.activity.awaitingCustomerEdit = false;
        return Unit.INSTANCE;
    }
}
