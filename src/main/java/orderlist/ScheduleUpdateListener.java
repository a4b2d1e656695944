package orderlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback of a SyvenixApiClient call for an order's new delivery time: true once saved,
 * false when the call failed.
 */
public interface ScheduleUpdateListener extends Function1<Boolean, Unit> {
}
