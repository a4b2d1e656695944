package app.checkout;

import com.caltanor.core.model.OperatingTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called with the time window picked in a schedule section (ScheduleSectionAdapter).
 */
public interface OperatingTimeSelectedCallback extends Function1<OperatingTime, Unit> {
}
