/*
 * Shows a customer form with document, phone, name, email and birth date fields, pre-filled from
 * the current customer and saved through the API. onCreate binds the views, attaches input masks
 * and validation, then calls requireCustomer with a filler that stores the customer in
 * currentCustomer and writes its values into the fields. Saving goes through saveCustomer. A
 * customer with an id is updated through UpdateCustomerCallback. A customer without one goes
 * through requireCustomer and CustomerSaveCallback, which creates it or calls saveCustomer again.
 * Both API callbacks report success through onCustomerSaved and dismiss the dialog. binding must
 * be set by onCreate before any method that reads it.
 */
package customer.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.vvalidator.DestroyLifecycleObserver;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.Customer;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;

import api.MarketApi;

import app.crm2.AuthTokenService;

import app.ui.binding.SearchFragment;


import app.dialog.ViewClickHandler;

import network.HtmlFormatter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.mask.MaskingTextWatcher;

import caltanor.fgl.com.maerainha.R;

import services.ServiceLocator;

public final class CustomerInfoDialog extends Dialog {
	public static final int DEFAULT_INT = 0;
	public final FragmentActivity activity;
	/**
	 * Set only in onCreate; every read checks for null and throws
	 * UninitializedPropertyAccessException("binding"), so calls made before onCreate fail there.
	 */
	public SearchFragment binding;
	/**
	 * Set by the form filler or by CustomerSaveCallback; read paths throw
	 * UninitializedPropertyAccessException("currentCustomer") while it is still null.
	 */
	public Customer currentCustomer;
	/**
	 * Called by UpdateCustomerCallback and CreateCustomerCallback with the saved customer, just
	 * before they dismiss the dialog.
	 */
	public final Function1<Customer, Unit> onCustomerSaved;

	/**
	 * Copies the form into currentCustomer, then either updates it remotely or resolves a customer
	 * to save. Document and phone pass through HtmlFormatter.digitsOnly; name, email and birth
	 * date are stored as the field text, so the birth date keeps the separators its mask puts in.
	 */
	public static final void saveCustomer(CustomerInfoDialog customerInfoDialog) {
		Customer customer = customerInfoDialog.currentCustomer;
		Unit unit = null;
		if (customer == null) {
			Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
			throw null;
		}
		SearchFragment binding = customerInfoDialog.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		customer.setDocument(HtmlFormatter.digitsOnly(String.valueOf(binding.documentEditText.getText())));
		Customer customer2 = customerInfoDialog.currentCustomer;
		if (customer2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
			throw null;
		}
		SearchFragment binding2 = customerInfoDialog.binding;
		if (binding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		customer2.updatePhoneNumber(HtmlFormatter.digitsOnly(String.valueOf(binding2.phoneEditText.getText())));
		Customer customer3 = customerInfoDialog.currentCustomer;
		if (customer3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
			throw null;
		}
		SearchFragment binding3 = customerInfoDialog.binding;
		if (binding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		customer3.setName(String.valueOf(binding3.nameEditText.getText()));
		Customer customer4 = customerInfoDialog.currentCustomer;
		if (customer4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
			throw null;
		}
		SearchFragment binding4 = customerInfoDialog.binding;
		if (binding4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		customer4.setEmail(String.valueOf(binding4.emailEditText.getText()));
		Customer customer5 = customerInfoDialog.currentCustomer;
		if (customer5 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
			throw null;
		}
		SearchFragment binding5 = customerInfoDialog.binding;
		if (binding5 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		customer5.setBirthDate(String.valueOf(binding5.birthDateEditText.getText()));
		Customer customer6 = customerInfoDialog.currentCustomer;
		if (customer6 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
			throw null;
		}
		// The branch depends on the id. A non-null id means the record already exists and is
		// updated. A null id leaves unit null, which sends control to requireCustomer below.
		Number id = customer6.getId();
		FragmentActivity fragmentActivity = customerInfoDialog.activity;
		if (id != null) {
			id.intValue();
			String tag = CoreApplication.TAG;
			// Clears the CURRENT_ACCESS_TOKEN_V2 preference to an empty string before the update
			// request.
			CoreApplication.Companion.getSharedPreferences().putString("CURRENT_ACCESS_TOKEN_V2", "");
			com.google.gson.internal.b.u(fragmentActivity);
			MarketApi api = ServiceLocator.Companion.getApi();
			Customer customer7 = customerInfoDialog.currentCustomer;
			if (customer7 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
				throw null;
			}
			// The update result goes to UpdateCustomerCallback, which dismisses this dialog on
			// success or shows an error alert.
			api.updateCustomer(customer7, new UpdateCustomerCallback(customerInfoDialog));
			unit = Unit.INSTANCE;
		}
		// CustomerSaveCallback either creates the customer or, if the resolved one has an id,
		// stores it and calls saveCustomer again. That second pass takes the update branch, so it
		// does not loop.
		if (unit == null) {
			com.google.gson.internal.b.u(fragmentActivity);
			customerInfoDialog.requireCustomer(new CustomerSaveCallback(customerInfoDialog));
		}
	}

	/**
	 * Delivers a customer to function1. It is immediate when Customer.current has a non-empty
	 * document and an id. Otherwise the typed document is checked through AuthTokenService and the
	 * result goes to SaveConfirmHandler. Example: a current customer with document "" never takes
	 * the immediate path, even if it has an id.
	 */
	public final void requireCustomer(Function1<? super Customer, Unit> function1) {
		Customer customer = Customer.Companion.getCurrent();
		if (customer.getDocument().length() > 0) {
			if (customer.getId() != null) {
				function1.invoke(customer);
				return;
			}
		}
		SearchFragment binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The fallback reads binding, so it only works after onCreate has bound the views.
		String document = HtmlFormatter.digitsOnly(String.valueOf(binding.documentEditText.getText()));
		// SaveConfirmHandler keeps the current customer and function1; depending on the Boolean it
		// receives, it passes the customer on directly or after an API logout.
		SaveConfirmHandler saveConfirmHandler = new SaveConfirmHandler(customer, function1, this);
		String baseUrl = AuthTokenService.baseUrl;
		AuthTokenService.loginWithFirebaseToken(document, new DocumentCheckCallback(saveConfirmHandler));
	}

	@Override // android.app.Dialog
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Each required view is looked up in turn, and i is set to its id before the lookup. If a
		// lookup returns null, the chain falls through to the exception at the end, which names
		// that id. Example: a missing phoneTextInputLayout leaves i = R.id.phoneTextInputLayout.
		View inflate = getLayoutInflater().inflate(R.layout.caltanor_customer_info_dialog, null, false);
		int i = R.id.birthDateEditText;
		TextInputEditText textInputEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.birthDateEditText);
		if (textInputEditText != null) {
			i = R.id.birthDateTextInputLayout;
			if (((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.birthDateTextInputLayout)) != null) {
				i = R.id.buttonsContainer;
				if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.buttonsContainer)) != null) {
					i = R.id.cancelButton;
					Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cancelButton);
					if (button != null) {
						i = R.id.confirmButton;
						if (((Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.confirmButton)) != null) {
							i = R.id.documentEditText;
							TextInputEditText textInputEditText2 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.documentEditText);
							if (textInputEditText2 != null) {
								i = R.id.documentTextInputLayout;
								TextInputLayout textInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.documentTextInputLayout);
								if (textInputLayout != null) {
									i = R.id.emailEditText;
									TextInputEditText textInputEditText3 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.emailEditText);
									if (textInputEditText3 != null) {
										i = R.id.emailTextInputLayout;
										if (((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.emailTextInputLayout)) != null) {
											i = R.id.nameEditText;
											TextInputEditText textInputEditText4 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.nameEditText);
											if (textInputEditText4 != null) {
												i = R.id.nameTextInputLayout;
												if (((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.nameTextInputLayout)) != null) {
													i = R.id.phoneEditText;
													TextInputEditText textInputEditText5 = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.phoneEditText);
													if (textInputEditText5 != null) {
														i = R.id.phoneTextInputLayout;
														if (((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.phoneTextInputLayout)) != null) {
															i = R.id.titleTextView;
															if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.titleTextView)) != null) {
																// Only the views the dialog uses later go into
																// SearchFragment. The input layouts, confirm button,
																// buttons container and title are checked for
																// presence only.
																this.binding = new SearchFragment((ConstraintLayout) inflate, textInputEditText, button, textInputEditText2, textInputLayout, textInputEditText3, textInputEditText4, textInputEditText5);
																setContentView(inflate);
																SearchFragment searchFragment = this.binding;
																if (searchFragment == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	throw null;
																}
																TextInputEditText phoneEditText = searchFragment.phoneEditText;
																Intrinsics.checkNotNullExpressionValue(phoneEditText, "binding.phoneEditText");
																kotlin.collections.EmptyList extraFormats = kotlin.collections.EmptyList.INSTANCE;
																// The phone mask allows a two-digit area code, one
																// digit, then 4 + 4 digits.
																phoneEditText.addTextChangedListener(new MaskingTextWatcher("([00]) [0] [0000]-[0000]", extraFormats, 1, phoneEditText));
																MaskingTextWatcher maskingTextWatcher;
																// The document mask depends on the order state. With
																// no delivery method, CPF (11 digits) and CNPJ (14
																// digits) patterns are both offered. In wholesale
																// mode only CNPJ is accepted. Otherwise only CPF is
																// accepted.
																if (CurrentOrder.Companion.getInstance().getDeliveryMethod() == null) {
																	SearchFragment searchFragment2 = this.binding;
																	if (searchFragment2 == null) {
																		Intrinsics.throwUninitializedPropertyAccessException("binding");
																		throw null;
																	}
																	searchFragment2.documentTextInputLayout.setHint("CPF ou CNPJ");
																	List formats = kotlin.collections.CollectionsKt.listOf(new String[]{"[000].[000].[000]-[00]", "[00].[000].[000]/[0000]-[00]"});
																	SearchFragment searchFragment3 = this.binding;
																	if (searchFragment3 == null) {
																		Intrinsics.throwUninitializedPropertyAccessException("binding");
																		throw null;
																	}
																	TextInputEditText textInputEditText6 = searchFragment3.documentEditText;
																	Intrinsics.checkNotNullExpressionValue(textInputEditText6, "binding.documentEditText");
																	maskingTextWatcher = new MaskingTextWatcher(formats, textInputEditText6);
																} else if (Cart.Companion.getInstance().isWholeSaleMode()) {
																	SearchFragment searchFragment4 = this.binding;
																	if (searchFragment4 == null) {
																		Intrinsics.throwUninitializedPropertyAccessException("binding");
																		throw null;
																	}
																	searchFragment4.documentTextInputLayout.setHint("CNPJ");
																	SearchFragment searchFragment5 = this.binding;
																	if (searchFragment5 == null) {
																		Intrinsics.throwUninitializedPropertyAccessException("binding");
																		throw null;
																	}
																	TextInputEditText textInputEditText7 = searchFragment5.documentEditText;
																	Intrinsics.checkNotNullExpressionValue(textInputEditText7, "binding.documentEditText");
																	maskingTextWatcher = new MaskingTextWatcher("[00].[000].[000]/[0000]-[00]", extraFormats, 1, textInputEditText7);
																} else {
																	SearchFragment searchFragment6 = this.binding;
																	if (searchFragment6 == null) {
																		Intrinsics.throwUninitializedPropertyAccessException("binding");
																		throw null;
																	}
																	searchFragment6.documentTextInputLayout.setHint("CPF");
																	SearchFragment searchFragment7 = this.binding;
																	if (searchFragment7 == null) {
																		Intrinsics.throwUninitializedPropertyAccessException("binding");
																		throw null;
																	}
																	TextInputEditText textInputEditText8 = searchFragment7.documentEditText;
																	Intrinsics.checkNotNullExpressionValue(textInputEditText8, "binding.documentEditText");
																	maskingTextWatcher = new MaskingTextWatcher("[000].[000].[000]-[00]", extraFormats, 1, textInputEditText8);
																}
																SearchFragment searchFragment8 = this.binding;
																if (searchFragment8 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	throw null;
																}
																// The same watcher instance is registered for both
																// text and focus changes of the document field. The
																// phone and birth date watchers listen to text only.
																searchFragment8.documentEditText.addTextChangedListener(maskingTextWatcher);
																SearchFragment searchFragment9 = this.binding;
																if (searchFragment9 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	throw null;
																}
																searchFragment9.documentEditText.setOnFocusChangeListener(maskingTextWatcher);
																SearchFragment searchFragment10 = this.binding;
																if (searchFragment10 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	throw null;
																}
																TextInputEditText textInputEditText9 = searchFragment10.birthDateEditText;
																Intrinsics.checkNotNullExpressionValue(textInputEditText9, "binding.birthDateEditText");
																textInputEditText9.addTextChangedListener(new MaskingTextWatcher("[00]/[00]/[0000]", extraFormats, 1, textInputEditText9));
																// CustomerFormValidation sets up its rules on a Form
																// built over this dialog and the activity. The form
																// is handed to a DestroyLifecycleObserver on the
																// activity's lifecycle.
																CustomerFormValidation formValidation = new CustomerFormValidation(this);
																FragmentActivity fragmentActivity = this.activity;
																com.afollestad.vvalidator.form.Form form = new com.afollestad.vvalidator.form.Form(new DialogFormContainer(this, fragmentActivity));
																formValidation.invoke(form);
																fragmentActivity.getLifecycle().addObserver(new DestroyLifecycleObserver(form));
																// Stores the resolved customer as currentCustomer
																// and writes its document, phone, name and email
																// into the fields; the birth date field is not
																// filled. It runs after the text watchers are
																// attached, so setText goes through the masks.
																final class CustomerFormFiller extends Lambda implements Function1 {
																	@Override
																	public final Object invoke(Object obj) {
																		Customer customer = (Customer) obj;
																		Intrinsics.checkNotNullParameter(customer, "it");
																		CustomerInfoDialog customerInfoDialog = CustomerInfoDialog.this;
																		customerInfoDialog.currentCustomer = customer;
																		SearchFragment searchFragment = customerInfoDialog.binding;
																		if (searchFragment == null) {
																			Intrinsics.throwUninitializedPropertyAccessException("binding");
																			throw null;
																		}
																		String document = customer.getDocument();
																		searchFragment.documentEditText.setText(document);
																		SearchFragment searchFragment2 = customerInfoDialog.binding;
																		if (searchFragment2 == null) {
																			Intrinsics.throwUninitializedPropertyAccessException("binding");
																			throw null;
																		}
																		Customer customer2 = customerInfoDialog.currentCustomer;
																		if (customer2 == null) {
																			Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
																			throw null;
																		}
																		String phoneNumber = customer2.getPhoneNumber();
																		searchFragment2.phoneEditText.setText(phoneNumber);
																		SearchFragment searchFragment3 = customerInfoDialog.binding;
																		if (searchFragment3 == null) {
																			Intrinsics.throwUninitializedPropertyAccessException("binding");
																			throw null;
																		}
																		Customer customer3 = customerInfoDialog.currentCustomer;
																		if (customer3 == null) {
																			Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
																			throw null;
																		}
																		String name = customer3.getName();
																		searchFragment3.nameEditText.setText(name);
																		SearchFragment searchFragment4 = customerInfoDialog.binding;
																		if (searchFragment4 == null) {
																			Intrinsics.throwUninitializedPropertyAccessException("binding");
																			throw null;
																		}
																		Customer customer4 = customerInfoDialog.currentCustomer;
																		if (customer4 == null) {
																			Intrinsics.throwUninitializedPropertyAccessException("currentCustomer");
																			throw null;
																		}
																		String email = customer4.getEmail();
																		searchFragment4.emailEditText.setText(email);
																		return Unit.INSTANCE;
																	}

																	public CustomerFormFiller() {
																		super(1);
																	}
																}
																// May run the filler at once, if the current
																// customer is complete, or later after the document
																// check.
																requireCustomer(new CustomerFormFiller());
																SearchFragment searchFragment11 = this.binding;
																if (searchFragment11 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	throw null;
																}
																searchFragment11.cancelButton.setOnClickListener(new ViewClickHandler(this, 21));
																return;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup above returned null; the message names the missing view's
		// resource.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}

	/**
	 * super must come first in Java, so the null check on the activity runs after the base Dialog
	 * is already built with it. The listener is stored without a check.
	 */
	public CustomerInfoDialog(FragmentActivity fragmentActivity, Function1<Customer, Unit> listener) {
		super(fragmentActivity);
		Intrinsics.checkNotNullParameter(fragmentActivity, "activityContext");
		this.activity = fragmentActivity;
		this.onCustomerSaved = listener;
	}

	/**
	 * Runs after super.show. It gives the window a fully transparent background (color 0) and sets
	 * its width to 90 % of the screen width, with wrapping height (-2). Example: a 1080 px wide
	 * display gives (int) 972.0 = 972 px.
	 */
	@Override
	public final void show() {
		super.show();
		Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(0));
		}
		int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9d);
		Window window2 = getWindow();
		if (window2 != null) {
			window2.setLayout(width, -2);
		}
	}
}
