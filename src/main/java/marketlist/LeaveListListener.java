package marketlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for leaving a shared shopping list: null once left,
 * or the server's message.
 */
public interface LeaveListListener extends Function1<String, Unit> {
}
