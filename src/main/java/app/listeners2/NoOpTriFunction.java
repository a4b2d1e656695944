package app.listeners2;

import mg.Lambda;
import lg.Function3;
import ag.Unit;

/**
 * Shared stateless three-argument callback. It only checks its arguments and returns Unit, for
 * requests whose response needs no handling.
 */
public final class NoOpTriFunction extends Lambda implements Function3 {

    public static final NoOpTriFunction INSTANCE = new NoOpTriFunction();

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        androidx.fragment.app.n_2.h((v7.y_2) obj, "<anonymous parameter 0>", (v7.c0_2) obj2, "<anonymous parameter 1>", (c8.a) obj3, "<anonymous parameter 2>");
        return Unit.a;
    }

    public NoOpTriFunction() {
        super(3);
    }
}
