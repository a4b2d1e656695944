/*
 * Receives the Boolean from the document check started by requireCustomer and forwards the
 * customer to the stored callback. Depending on the flag, this happens directly or after an API
 * logout.
 */
package customer.dialog;

import com.caltanor.core.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import services.ServiceLocator;

public final class SaveConfirmHandler extends Lambda implements Function1 {
	public final CustomerInfoDialog dialog;
	public final Customer customer;
	public final Function1<Customer, Unit> callback;

	@Override
	public final Object invoke(Object obj) {
		boolean booleanValue = ((Boolean) obj).booleanValue();
		Customer customer = this.customer;
		Function1<Customer, Unit> function1 = this.callback;
		// True calls logout first, and CustomerResultHandler then hands on the customer from the
		// logout result or a fallback. False passes the captured customer straight to the
		// callback.
		if (booleanValue) {
			CustomerInfoDialog customerInfoDialog = this.dialog;
			customerInfoDialog.getClass();
			ServiceLocator.Companion.getApi().logout(new CustomerResultHandler(customer, function1, customerInfoDialog));
		} else {
			function1.invoke(customer);
		}
		return Unit.INSTANCE;
	}

	public SaveConfirmHandler(Customer customer, Function1 function1, CustomerInfoDialog customerInfoDialog) {
		super(1);
		this.dialog = customerInfoDialog;
		this.customer = customer;
		this.callback = function1;
	}
}
