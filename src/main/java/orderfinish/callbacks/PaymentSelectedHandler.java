/*
 * Function1 callback taking a Pair of PaymentType and PaymentTypeGroup: when both are present it
 * binds the payment details on LandeTiaActivity and then logs a select-content analytics event
 * with the type's display name under "payment_method".
 */
package orderfinish.callbacks;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.orderfinish.activities.LandeTiaActivity;

import app.crm2.AnalyticsLogger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentSelectedHandler extends Lambda implements Function1 {
    public final LandeTiaActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        PaymentType paymentType = (PaymentType) pair.component1();
        PaymentTypeGroup paymentTypeGroup = (PaymentTypeGroup) pair.component2();
        // If either element is null nothing happens, neither binding nor logging.
        if (!(paymentType == null || paymentTypeGroup == null)) {
            LandeTiaActivity.bindPaymentDetails(this.activity, paymentTypeGroup, paymentType);
            String tag = AnalyticsLogger.TAG;
            String displayName = paymentType.getDisplayName();
            AnalyticsLogger.logSelectContent(displayName, "payment_method");
        }
        return Unit.INSTANCE;
    }

    public PaymentSelectedHandler(LandeTiaActivity activity) {
        super(1);
        this.activity = activity;
    }
}
