/*
 * Same behavior as PaymentSelectedHandler: unpacks a Pair of PaymentType and PaymentTypeGroup and,
 * only when both are non-null, binds the payment details on LandeTiaActivity and logs the type's
 * display name as a "payment_method" selection.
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

public final class PaymentSelectedRetryHandler extends Lambda implements Function1 {
    public final LandeTiaActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        PaymentType paymentType = (PaymentType) pair.component1();
        PaymentTypeGroup paymentTypeGroup = (PaymentTypeGroup) pair.component2();
        if (!(paymentType == null || paymentTypeGroup == null)) {
            // Binding runs before logging, so the event is recorded only after the activity has
            // received the details.
            LandeTiaActivity.bindPaymentDetails(this.activity, paymentTypeGroup, paymentType);
            String tag = AnalyticsLogger.TAG;
            String displayName = paymentType.getDisplayName();
            AnalyticsLogger.logSelectContent(displayName, "payment_method");
        }
        return Unit.INSTANCE;
    }

    public PaymentSelectedRetryHandler(LandeTiaActivity activity) {
        super(1);
        this.activity = activity;
    }
}
