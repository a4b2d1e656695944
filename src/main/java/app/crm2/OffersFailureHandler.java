/*
 * Failure branch of an offers request: it passes a null list and the error's localized message to
 * the callback.
 */
package app.crm2;

import com.caltanor.core.model.crm.OfferCRMPropz;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OffersFailureHandler extends Lambda implements Function1 {
    public final Function2<List<OfferCRMPropz>, String, Unit> $it;

    public OffersFailureHandler(Function2<? super List<OfferCRMPropz>, ? super String, Unit> function2) {
        super(1);
        this.$it = (Function2<List<OfferCRMPropz>, String, Unit>) (Function2) function2;
    }

    @Override
    public final Object invoke(Object o) {
        http.ApiError it = (http.ApiError) o;
        // A null error throws before the callback runs.
        Intrinsics.checkNotNullParameter(it, "it");
        Function2<List<OfferCRMPropz>, String, Unit> function2 = this.$it;
        // Only the localized message is passed on; the error object itself never reaches the
        // callback.
        String localizedMessage = it.getLocalizedMessage();
        function2.invoke(null, localizedMessage);
        return Unit.INSTANCE;
    }
}
