/*
 * Failure branch for the single-list impulse request: it turns a Throwable into the three-argument
 * result callback, with no recommendations, no impressions and the error's localized message.
 */
package app.crm;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ImpulseErrorHandler extends Lambda implements Function1 {
    public final Function3<List<ImpulseRecommendation>, List<String>, String, Unit> callback;

    public ImpulseErrorHandler(Function3<? super List<ImpulseRecommendation>, ? super List<String>, ? super String, Unit> callback) {
        super(1);
        this.callback = (Function3<List<ImpulseRecommendation>, List<String>, String, Unit>) (Function3) callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast is unchecked, so the value passed in must be a Throwable; a null localized
        // message is forwarded unchanged.
        Throwable error = (Throwable) p1;
        callback.invoke(null, null, error.getLocalizedMessage());
        return Unit.INSTANCE;
    }
}
