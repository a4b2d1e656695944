/*
 * Receives the customer resolved by requireCustomer during a save and decides between creating and
 * updating. It first clears the CURRENT_ACCESS_TOKEN_V2 preference. A customer without an id is
 * filled from the form fields and sent to createCustomer, with CreateCustomerCallback handling the
 * reply. A customer with an id is stored as the dialog's currentCustomer, and saveCustomer is
 * called again.
 */
package customer.dialog;

import android.app.Dialog;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.Customer;

import app.ui.binding.SearchFragment;

import network.HtmlFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import services.ServiceLocator;

public final class CustomerSaveCallback extends Lambda implements Function1 {
	public final CustomerInfoDialog dialog;

	@Override
	public final Object invoke(Object obj) {
		Customer customer = (Customer) obj;
		// The customer must be non-null; a null argument throws before any state changes.
		Intrinsics.checkNotNullParameter(customer, "it");
		String tag = CoreApplication.TAG;
		CoreApplication.Companion.getSharedPreferences().putString("CURRENT_ACCESS_TOKEN_V2", "");
		Integer id = customer.getId();
		CustomerInfoDialog customerInfoDialog = this.dialog;
		if (id == null) {
			SearchFragment searchFragment2 = customerInfoDialog.binding;
			if (searchFragment2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// Document and phone pass through HtmlFormatter.digitsOnly, while name, email and
			// birth date are copied as typed, the same way saveCustomer copies them.
			String document = HtmlFormatter.digitsOnly(String.valueOf(searchFragment2.documentEditText.getText()));
			customer.setDocument(document);
			SearchFragment searchFragment3 = customerInfoDialog.binding;
			if (searchFragment3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			String phone = HtmlFormatter.digitsOnly(String.valueOf(searchFragment3.phoneEditText.getText()));
			customer.updatePhoneNumber(phone);
			SearchFragment searchFragment4 = customerInfoDialog.binding;
			if (searchFragment4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			String fullName = String.valueOf(searchFragment4.nameEditText.getText());
			customer.setName(fullName);
			SearchFragment searchFragment5 = customerInfoDialog.binding;
			if (searchFragment5 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			String email = String.valueOf(searchFragment5.emailEditText.getText());
			customer.setEmail(email);
			SearchFragment searchFragment6 = customerInfoDialog.binding;
			if (searchFragment6 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			String birthDate = String.valueOf(searchFragment6.birthDateEditText.getText());
			customer.setBirthDate(birthDate);
			ServiceLocator.Companion.getApi().createCustomer(customer, new CreateCustomerCallback(customerInfoDialog));
		} else {
			// The dismissal happens before saveCustomer runs, since that call starts a new
			// request.
			Dialog dialog = com.google.gson.internal.b.a_4;
			if (dialog != null) {
				if (dialog.isShowing()) {
					Dialog dialog2 = com.google.gson.internal.b.a_4;
					if (dialog2 != null) {
						dialog2.dismiss();
					}
				}
			}
			// saveCustomer copies the form fields over this customer and, seeing its id, takes the
			// update branch. On that path the token preference is cleared a second time.
			customerInfoDialog.currentCustomer = customer;
			CustomerInfoDialog.saveCustomer(customerInfoDialog);
		}
		return Unit.INSTANCE;
	}

	public CustomerSaveCallback(CustomerInfoDialog customerInfoDialog) {
		super(1);
		this.dialog = customerInfoDialog;
	}
}
