package marketlist;

import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for one page of search results: (mixes, null), or
 * (null, message).
 */
public interface SearchListener extends Function2<List<Mix>, String, Unit> {
}
