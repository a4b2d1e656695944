package app.ui.adapters;

import com.caltanor.core.model.OperatingTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called with the time window clicked in an OperatingTimeAdapter.
 */
public interface OperatingTimeCallback extends Function1<OperatingTime, Unit> {
}
