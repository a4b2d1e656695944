/*
 * Logout callback built by SaveConfirmHandler. It forwards one customer to the stored onResult
 * function and ignores the second argument.
 */
package customer.dialog;

import com.caltanor.core.model.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the customer by precedence: first the customer passed to invoke, then the one captured at
 * construction, then the dialog's currentCustomer. If all three are null, it throws
 * UninitializedPropertyAccessException.
 */
public final class CustomerResultHandler extends Lambda implements Function2 {
	public final Function1<Customer, Unit> onResult;
	public final Customer customer;
	public final CustomerInfoDialog dialog;

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Customer customer = (Customer) obj;
		if (customer == null) {
			customer = this.customer;
			if (customer == null) {
				customer = this.dialog.currentCustomer;
				if (customer == null) {
					Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
					throw null;
				}
			}
		}
		this.onResult.invoke(customer);
		return Unit.INSTANCE;
	}

	public CustomerResultHandler(Customer customer, Function1 function1, CustomerInfoDialog customerInfoDialog) {
		super(2);
		this.onResult = function1;
		this.customer = customer;
		this.dialog = customerInfoDialog;
	}
}
