package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What the installments sheet does once confirmed, after a saved card was picked: nothing more.
 */
public final class InstallmentCallbacks extends Lambda<Unit> implements Function0<Unit> {
    public static final InstallmentCallbacks DEFAULT = new InstallmentCallbacks();

    public InstallmentCallbacks() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
