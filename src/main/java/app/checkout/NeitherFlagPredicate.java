/*
 * Zero-argument predicate over two flags that are fixed at construction.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NeitherFlagPredicate extends Lambda<Boolean> implements Function0<Boolean> {
    public final boolean firstFlag;
    public final boolean secondFlag;

    public NeitherFlagPredicate(boolean first, boolean second) {
        super(0);
        this.firstFlag = first;
        this.secondFlag = second;
    }

    @Override
    public Boolean invoke() {
        // The result is true only when both flags are false; for example, (false, true) gives
        // false and (false, false) gives true.
        return Boolean.valueOf(!this.firstFlag && !this.secondFlag);
    }
}
