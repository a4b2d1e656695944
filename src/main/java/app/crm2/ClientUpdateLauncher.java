package app.crm2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.GlobalScope;

/**
 * Failure handler that hands the error response and callback to ApiErrorParser, launched in
 * GlobalScope, which is not tied to any screen's lifecycle.
 */
public final class ClientUpdateLauncher extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;

    public ClientUpdateLauncher(Function1<? super String, Unit> function1) {
        super(1);
        this.callback = (Function1) function1;
    }

    @Override
    public final Object invoke(Object o) {
        v7.q_2 errorResponse = (v7.q_2) o;
        Intrinsics.checkNotNullParameter(errorResponse, "it");
        vg.g_2.f(GlobalScope.INSTANCE, vg.o0_2.a, 0, new ApiErrorParser(errorResponse, this.callback, null), 2);
        return Unit.INSTANCE;
    }
}
