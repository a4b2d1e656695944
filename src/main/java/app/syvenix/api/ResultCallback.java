package app.syvenix.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The callback several SyvenixApiClient calls share; each call invokes it with its own arguments:
 * (message) where the answer only tells whether it worked, (value, message) for one value,
 * (first flag, second flag, message) for getFlags.
 */
public interface ResultCallback extends Function1<Object, Unit>, Function2<Object, Object, Unit>,
        Function3<Object, Object, Object, Unit> {
}
