package app.ui.adapters;

import com.caltanor.core.model.OperatingDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Called with the clicked day and its position in the DayAdapter's list.
 */
public interface DaySelectionCallback extends Function2<OperatingDay, Integer, Unit> {
}
