package common;

import com.caltanor.core.products.model.Mix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the customer's most bought items, as mixes:
 * (list, null), or (null, message).
 */
public interface TopItemsListener extends Function2<List<Mix>, String, Unit> {
}
