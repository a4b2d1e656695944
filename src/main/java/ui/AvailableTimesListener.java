package ui;

import com.caltanor.core.model.OperatingTime;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the next open time slots: (list, null), or (null,
 * message).
 */
public interface AvailableTimesListener extends Function2<List<OperatingTime>, String, Unit> {
}
