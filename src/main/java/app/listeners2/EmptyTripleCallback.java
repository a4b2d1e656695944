package app.listeners2;

import lg.Function3;
import mg.Lambda;

import ag.Unit;

/**
 * Three-argument callback with one shared INSTANCE. Apart from the helper call it ignores its
 * arguments and returns Unit.
 */
public final class EmptyTripleCallback extends Lambda implements Function3 {
    public static final EmptyTripleCallback INSTANCE = new EmptyTripleCallback();

    public EmptyTripleCallback() {
        super(3);
    }

    @Override // lg.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.fragment.app.n_2.h((v7.y_2) obj, "<anonymous parameter 0>", (v7.c0_2) obj2, "<anonymous parameter 1>", (c8.a) obj3, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }
}
