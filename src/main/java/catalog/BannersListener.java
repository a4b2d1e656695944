package catalog;

import com.caltanor.core.orders.model.Banner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the market's banners: (list, null), or (null,
 * message).
 */
public interface BannersListener extends Function2<List<Banner>, String, Unit> {
}
