package marketlist;

import com.caltanor.core.model.ProductListItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The callback of a SyvenixApiClient call for one shopping list: (its items, whether it is
 * shared, its updated_at text, null), or (no items, false, null, message).
 */
public interface ListDetailsListener extends Function4<List<ProductListItem>, Boolean, String, String, Unit> {
}
