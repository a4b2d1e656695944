/*
 * Failure branch for the top-and-middle impulse request: it ignores the value it receives and
 * tells the four-argument callback there are no top or middle recommendations, no impressions and
 * no error message.
 */
package app.crm;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ImpulseFailureHandler extends Lambda implements Function1 {
    public final Function4<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, Unit> callback;

    public ImpulseFailureHandler(Function4<? super List<ImpulseRecommendation>, ? super List<ImpulseRecommendation>, ? super List<String>, ? super String, Unit> callback) {
        super(1);
        this.callback = (Function4<List<ImpulseRecommendation>, List<ImpulseRecommendation>, List<String>, String, Unit>) (Function4) callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // Four nulls is also what ImpulseParser sends when the JSON cannot be parsed, so the
        // callback cannot tell a request failure from a parse failure.
        callback.invoke(null, null, null, null);
        return Unit.INSTANCE;
    }
}
