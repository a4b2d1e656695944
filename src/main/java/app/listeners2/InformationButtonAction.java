package app.listeners2;

import com.caltanor.core.activities.InformationActivity;
import com.caltanor.core.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import services.ServiceLocator;

/**
 * The checkout details screen's continue button: the app texts are loaded (GET v2 /app_infos) so
 * that a privacy policy the customer has not accepted yet is shown first (PrivacyPolicyHandler);
 * then the details are checked (PolicyCheckedAction).
 */
public final class InformationButtonAction extends Lambda<Unit> implements Function0<Unit> {
    public final InformationActivity activity;

    public InformationButtonAction(InformationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        com.google.gson.internal.b.u(this.activity);
        ServiceLocator.Companion.getApi().loadAppInfos(new PrivacyPolicyHandler(this.activity, Customer.Companion.getCurrent(),
                new PolicyCheckedAction(this.activity)));
        return Unit.INSTANCE;
    }
}
