package marketlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The callback of a SyvenixApiClient call for a shopping list's reminder: (weekday, period in
 * days, label, null), or (null, null, null, message).
 */
public interface ReminderListener extends Function4<Integer, Integer, String, String, Unit> {
}
