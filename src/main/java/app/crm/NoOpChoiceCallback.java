/*
 * Shared, stateless Function3 that returns Unit for any three arguments; INSTANCE serves wherever
 * a callback is required but nothing should happen.
 */
package app.crm;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that ignores its three arguments.
 */
public final class NoOpChoiceCallback extends Lambda implements Function3 {
    public static final NoOpChoiceCallback INSTANCE = new NoOpChoiceCallback();

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        return Unit.INSTANCE;
    }

    public NoOpChoiceCallback() {
        super(3);
    }
}
