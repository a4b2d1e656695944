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
        c8.a result = (c8.a) p3;
        kb.v0_2.R(result, new TopImpulseParser(callback));
        kb.v0_2.t(result, new ImpulseFailureReporter(callback));
        return Unit.INSTANCE;
    }
}
