package marketlist;

import com.caltanor.core.model.SimplifiedMarket;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the brand's drive-thru stores: (list, null), or
 * (null, message).
 */
public interface DriveThruListener extends Function2<List<SimplifiedMarket>, String, Unit> {
}
