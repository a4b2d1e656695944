package app.listeners2;

import com.caltanor.core.activities.InformationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The privacy policy is accepted (or already was): the checkout details are checked and the
 * payment screen follows (CheckoutConfirmAction).
 */
public final class PolicyCheckedAction extends Lambda<Unit> implements Function0<Unit> {
    public final InformationActivity activity;

    public PolicyCheckedAction(InformationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        new CheckoutConfirmAction(this.activity).invoke();
        return Unit.INSTANCE;
    }
}
