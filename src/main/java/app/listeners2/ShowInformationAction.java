/*
 * Action that sets the information screen's awaiting-customer-edit flag and then requests its
 * data, the same two steps EnableInformationAction takes.
 */
package app.listeners2;

import com.caltanor.core.activities.InformationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowInformationAction extends Lambda implements Function0 {
    public final InformationActivity activity;

    public ShowInformationAction(InformationActivity informationActivity) {
        super(0);
        this.activity = informationActivity;
    }

    @Override
    public final Object invoke() {
        // The flag is set first so it is already true while fetchData runs.
        this.activity.awaitingCustomerEdit = true;
        this.activity.fetchData();
        return Unit.INSTANCE;
    }
}
