package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What the installments sheet does once confirmed, after a typed card: nothing more.
 */
public final class InstallmentsFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public static final InstallmentsFinishAction INSTANCE = new InstallmentsFinishAction();

    public InstallmentsFinishAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
