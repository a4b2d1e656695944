package marketlist;

import com.caltanor.core.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the customer with a phone number: (customer,
 * null), or (null, message).
 */
public interface PhoneLookupListener extends Function2<Customer, String, Unit> {
}
