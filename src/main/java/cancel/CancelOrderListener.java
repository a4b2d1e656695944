package cancel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for cancelling an order: true once cancelled, false
 * when the call failed.
 */
public interface CancelOrderListener extends Function1<Boolean, Unit> {
}
