package marketlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for the customer's data mail: null once sent, or the
 * server's message.
 */
public interface DataMailListener extends Function1<String, Unit> {
}
