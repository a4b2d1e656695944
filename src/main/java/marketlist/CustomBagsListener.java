package marketlist;

import com.caltanor.core.model.CustomBag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the bags the market offers: (list, null), or
 * (null, message) when the call failed.
 */
public interface CustomBagsListener extends Function2<List<CustomBag>, String, Unit> {
}
