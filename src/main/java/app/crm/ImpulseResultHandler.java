/*
 * Three-argument result handler for the single-list impulse request. It ignores its first two
 * arguments, casts the third to c8.ApiResult, and passes ImpulseWidgetCallback to onSuccess and
 * ImpulseErrorHandler to onFailure, both wrapping the same callback.
 */
package app.crm;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ImpulseResultHandler extends Lambda implements Function3 {
    public final Function3<List<ImpulseRecommendation>, List<String>, String, Unit> callback;

    public ImpulseResultHandler(ImpulseIdsLoader callback) {
        super(3);
        this.callback = (Function3<List<ImpulseRecommendation>, List<String>, String, Unit>) (Function3) callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        c8.ApiResult result = (c8.ApiResult) p3;
        c8.ApiResult.onSuccess(result, new ImpulseWidgetCallback(callback));
        c8.ApiResult.onFailure(result, new ImpulseErrorHandler(callback));
        return Unit.INSTANCE;
    }
}
