package marketlist;

import com.caltanor.core.model.MissingItemOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for what the market may do with an item it lacks:
 * (list, null), or (null, message).
 */
public interface MissingItemsListener extends Function2<List<MissingItemOption>, String, Unit> {
}
