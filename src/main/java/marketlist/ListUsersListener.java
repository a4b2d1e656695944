package marketlist;

import com.caltanor.core.model.Customer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the people who share a shopping list: (list,
 * null), or (null, message).
 */
public interface ListUsersListener extends Function2<List<Customer>, String, Unit> {
}
