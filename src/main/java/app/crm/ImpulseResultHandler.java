package app.crm;

import com.caltanor.core.model.impulse.ImpulseRecommendation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Only the third argument is read. The first two are ignored.
 */
public final class ImpulseResultHandler extends Lambda implements Function3 {
    public final Function3<List<ImpulseRecommendation>, List<String>, String, Unit> callback;

    public ImpulseResultHandler(ImpulseIdsLoader callback) {
        super(3);
        this.callback = (Function3<List<ImpulseRecommendation>, List<String>, String, Unit>) (Function3) callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        c8.a result = (c8.a) p3;
        // Both wrappers report to the same callback. ImpulseErrorHandler fills in only the error
        // message.
        kb.v0_2.R(result, new ImpulseWidgetCallback(callback));
        kb.v0_2.t(result, new ImpulseErrorHandler(callback));
        return Unit.INSTANCE;
    }
}
