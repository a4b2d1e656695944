/*
 * Action that marks the information screen as awaiting a customer edit and then asks it to fetch
 * its data.
 */
package app.listeners2;

import com.caltanor.core.activities.InformationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableInformationAction extends Lambda implements Function0 {
    public final InformationActivity activity;

    public EnableInformationAction(InformationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Set before fetchData so the flag is already true while fetching runs.
        this.activity.awaitingCustomerEdit = true;
        this.activity.fetchData();
        return Unit.INSTANCE;
    }
}
