package marketlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for an invitation to a shopping list: null once the
 * phone number was added, or the server's message.
 */
public interface InviteListener extends Function1<String, Unit> {
}
