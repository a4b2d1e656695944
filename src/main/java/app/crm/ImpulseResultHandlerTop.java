/*
 * Counterpart of ImpulseResultHandler for the top-only request. The third argument is cast to
 * c8.ApiResult, with TopImpulseParser passed to onSuccess and ImpulseFailureReporter to onFailure;
 * both share the callback built from an ImpulseRecommendationCallback.
 */
package app.crm;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ImpulseResultHandlerTop extends Lambda implements Function3 {
    public final Function3<List<ImpulseRecommendation>, List<String>, String, Unit> callback;

    public ImpulseResultHandlerTop(ImpulseRecommendationCallback callback) {
        super(3);
        this.callback = (Function3<List<ImpulseRecommendation>, List<String>, String, Unit>) (Function3) callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first two arguments are unused.
        c8.ApiResult result = (c8.ApiResult) p3;
        c8.ApiResult.onSuccess(result, new TopImpulseParser(callback));
        c8.ApiResult.onFailure(result, new ImpulseFailureReporter(callback));
        return Unit.INSTANCE;
    }
}
