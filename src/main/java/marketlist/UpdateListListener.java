package marketlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for renaming a shopping list: null once saved, or the
 * server's message.
 */
public interface UpdateListListener extends Function1<String, Unit> {
}
