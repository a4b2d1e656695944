/*
 * Turns a Throwable into a three-argument callback with null recommendations, null impressions and
 * the error's localized message; ImpulseResultHandlerTop installs it alongside TopImpulseParser.
 */
package app.crm;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ImpulseFailureReporter extends Lambda implements Function1 {
    public final Function3<List<ImpulseRecommendation>, List<String>, String, Unit> callback;

    public ImpulseFailureReporter(Function3<? super List<ImpulseRecommendation>, ? super List<String>, ? super String, Unit> callback) {
        super(1);
        this.callback = (Function3<List<ImpulseRecommendation>, List<String>, String, Unit>) (Function3) callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // The value must be a Throwable or invoke throws ClassCastException; unlike the empty
        // string from TopImpulseParser's parse-error path, this message can be null.
        Throwable error = (Throwable) p1;
        callback.invoke(null, null, error.getLocalizedMessage());
        return Unit.INSTANCE;
    }
}
