/*
 * Drives the order-information screen, which shows the customer's details, the delivery address,
 * an optional day-and-time schedule picker and a market-dependent checkbox container. onCreate
 * binds every required view, clears the order's custom bag, and then either asks the API for
 * operating days or goes straight to setupSections, depending on whether the current delivery
 * method has a preparation time. setupSections fills the client and delivery sections, wires the
 * two schedule lists and then starts two API calls whose results come back through callback
 * objects. The fields binding, operatingDays, selectedOperatingDay, selectedOperatingTime and
 * awaitingCustomerEdit are shared with those callbacks and with the click handlers, alongside the
 * Customer, Client, ClientAddresss, CurrentOrder and BrandMarketCache singletons. Every method
 * that touches binding needs onCreate to have assigned it first.
 */
package com.caltanor.core.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import api.MarketApi;

import base.BaseActivity;
import app.checkout.AddressFormFragment;
import app.clicks.ActionClickListener;
import app.clicks.MainClickListener;
import app.clicks.SecondaryClickListener;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import app.crm2.AnalyticsLogger;
import app.crm2.SessionChecker;
import services.ServiceLocator;
import app.dialog.ViewClickHandler;
import app.listeners2.CustomerAddressCallback;
import app.listeners2.DeliveryFeeCallback;
import app.listeners2.InformationClickHandler;
import app.listeners2.InformationScreenAction;
import app.listeners2.MissingItemsListHandler;
import app.ui.adapters.DayAdapter;
import app.ui.adapters.OperatingTimeAdapter;
import app.ui.binding.InformationBinding;
import app.util.StringFormatter;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.OperatingDay;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.singletons.Client;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.maerainha.R;

/**
 * Screen state is kept in public fields so the listener and callback objects built with this
 * activity can read and change it.
 */
public final class InformationActivity extends BaseActivity {

	public static final int DEFAULT_POSITION = 0;
	/**
	 * Raw list of OperatingDay that this code only reads. When it is empty, setupSections hides
	 * the schedule card. The day-click callback indexes it by the clicked position, so it must
	 * stay in the same order as the list given to DayAdapter, which is this same instance.
	 */
	public final ArrayList operatingDays = new ArrayList();
	/**
	 * Assigned in onCreate only after every required view has been found; any read before that
	 * goes through throwUninitializedPropertyAccessException and fails.
	 */
	public InformationBinding binding;
	/**
	 * Starts null, is handed to DayAdapter as its initial selection, and is replaced each time a
	 * day is clicked.
	 */
	public OperatingDay selectedOperatingDay;

	/**
	 * Set either by a click in the time list or by selectFirstEnabledTime when a day is picked;
	 * null means no time is chosen.
	 */
	public OperatingTime selectedOperatingTime;

	/**
	 * When true, the next onCustomerUpdated opens the confirmation sheet instead of refreshing at
	 * once. The sheet's edit action sets it before reopening sign-in, and its confirm action
	 * clears it.
	 */
	public boolean awaitingCustomerEdit;

	/**
	 * Picks the first enabled time of the selected day, in list order. With no selected day,
	 * selectedOperatingTime is left as it was; with a null time list or no enabled entry, it is
	 * cleared.
	 */
	public static final void selectFirstEnabledTime(final InformationActivity informationActivity) {
		final OperatingDay selectedOperatingDay = informationActivity.selectedOperatingDay;
		if (selectedOperatingDay != null) {
			// Cleared before the scan so that a day with no enabled time does not keep a time from
			// the previously selected day.
			informationActivity.selectedOperatingTime = null;
			final List<OperatingTime> operatingTimes = selectedOperatingDay.getOperatingTimes();
			if (operatingTimes != null) {
				// Example: for times [08:00 disabled, 09:00 enabled, 10:00 enabled], 08:00 is
				// skipped and 09:00 is stored, and the early return leaves 10:00 unchecked.
				for (final Object next : operatingTimes) {
					if (((OperatingTime) next).getEnabled()) {
						informationActivity.selectedOperatingTime = (OperatingTime) next;
						return;
					}
				}
			}
		}
	}

	/**
	 * Receives the customer after it has been saved. If an edit is pending, it shows the
	 * address-form sheet so the customer can confirm or edit again. Otherwise it redraws the
	 * client section straight away.
	 */
	@Override
	public final void onCustomerUpdated(final Customer customer) {
		// Throws on a null customer. Past this check the argument is not read; the refresh reads
		// Customer.Companion.getCurrent() instead.
		Intrinsics.checkNotNullParameter(customer, "customer");
		if (this.awaitingCustomerEdit) {
			final AddressFormFragment addressFormFragment = new AddressFormFragment();
			// Confirming redraws the client section and ends the edit cycle, so later updates
			// refresh directly.
			addressFormFragment.onConfirm = (() -> {
				final int defaultPosition = 0;
				final InformationActivity informationActivity = this;
				informationActivity.updateClientInfo();
				informationActivity.awaitingCustomerEdit = false;
				return Unit.INSTANCE;
			});
			// Editing keeps the flag set and reopens sign-in, so the next saved customer brings
			// this sheet back and the loop runs until the customer confirms.
			addressFormFragment.onEdit = (() -> {
				final InformationActivity informationActivity = this;
				informationActivity.awaitingCustomerEdit = true;
				informationActivity.requestLogin();
				return Unit.INSTANCE;
			});
			final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
			Intrinsics.checkNotNullExpressionValue((Object) supportFragmentManager, "supportFragmentManager");
			// FragmentManager throws IllegalStateException when a fragment is committed after the
			// state is saved. In that case the sheet is simply not shown, and awaitingCustomerEdit
			// stays true.
			if (!supportFragmentManager.isStateSaved()) {
				addressFormFragment.show(supportFragmentManager, "InformationBottomSheet");
			}
		} else {
			this.updateClientInfo();
		}
	}

	/**
	 * Shows the delivery-address section or the "add" prompt. The choice depends only on the
	 * reference spot: a null or empty one hides the address block and its edit button, even when
	 * other address fields are filled.
	 */
	public final void updateDeliveryInfo() {
		ClientAddresss clientAddresss = ClientAddresss.Companion.getInstance();
		String s = null;
		String referenceSpot;
		boolean b = ((referenceSpot = clientAddresss.getReferenceSpot()) == null || referenceSpot.length() == 0);
		if (b) {
			InformationBinding binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final View deliveryInfoContainer = binding.deliveryInfoContainer;
			Intrinsics.checkNotNullExpressionValue(deliveryInfoContainer, "binding.deliveryInfoContainer");
			// 8 is View.GONE and 0 is View.VISIBLE; these two values are used for every visibility
			// toggle in this class.
			deliveryInfoContainer.setVisibility(8);
			InformationBinding binding2 = this.binding;
			if (binding2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final View deliveryInfoEditButton = binding2.deliveryInfoEditButton;
			Intrinsics.checkNotNullExpressionValue(deliveryInfoEditButton, "binding.deliveryInfoEditButton");
			deliveryInfoEditButton.setVisibility(8);
			InformationBinding binding3 = this.binding;
			if (binding3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final View addDeliveryInfoTextView = binding3.addDeliveryInfoTextView;
			Intrinsics.checkNotNullExpressionValue(addDeliveryInfoTextView, "binding.addDeliveryInfoTextView");
			addDeliveryInfoTextView.setVisibility(0);
		} else {
			InformationBinding binding4 = this.binding;
			if (binding4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final View deliveryInfoContainer2 = binding4.deliveryInfoContainer;
			Intrinsics.checkNotNullExpressionValue(deliveryInfoContainer2, "binding.deliveryInfoContainer");
			deliveryInfoContainer2.setVisibility(0);
			InformationBinding binding5 = this.binding;
			if (binding5 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final View deliveryInfoEditButton2 = binding5.deliveryInfoEditButton;
			Intrinsics.checkNotNullExpressionValue(deliveryInfoEditButton2, "binding.deliveryInfoEditButton");
			deliveryInfoEditButton2.setVisibility(0);
			InformationBinding binding6 = this.binding;
			if (binding6 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final View addDeliveryInfoTextView2 = binding6.addDeliveryInfoTextView;
			Intrinsics.checkNotNullExpressionValue(addDeliveryInfoTextView2, "binding.addDeliveryInfoTextView");
			addDeliveryInfoTextView2.setVisibility(8);
			ClientAddresss clientAddresss2 = ClientAddresss.Companion.getInstance();
			// With an empty address the container stays visible but its text views keep whatever
			// they showed before.
			if (!clientAddresss2.isEmpty()) {

				/* streetAndNumber */
				final InformationBinding informationBinding = this.binding;
				if (informationBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Street and number are joined with a comma, so "Rua A" and "12" show as "Rua A,
				// 12".
				final StringBuilder sb = new StringBuilder();
				sb.append(clientAddresss2.getStreet());
				sb.append(", ");
				sb.append(clientAddresss2.getNumber());
				informationBinding.deliveryClientStreetInfoTextView.setText((CharSequence) sb.toString());

				/* neighborhoodAndComplement */
				final String complement = clientAddresss2.getComplement();
				// A non-empty complement gets a "- " prefix, so "Apto 3" becomes "- Apto 3". A
				// null or empty complement becomes "", so the neighborhood line has no dangling
				// dash.
				boolean b2 = complement == null || complement.length() == 0;
				if (!b2) {
					final StringBuilder sb2 = new StringBuilder();
					sb2.append("- ");
					sb2.append(clientAddresss2.getComplement());
					s = sb2.toString();
				} else {
					s = "";
				}
				final InformationBinding informationBinding2 = this.binding;
				if (informationBinding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// The neighborhood and the prefixed complement fill the two arguments of the
				// neiborhood_and_complement string resource, which sets the final layout.
				informationBinding2.deliveryNeighborhoodAndComplementTextView.setText((CharSequence) this.getString(R.string.neiborhood_and_complement, new Object[]{clientAddresss2.getNeighborhood(), s}));

				final InformationBinding informationBinding3 = this.binding;
				if (informationBinding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				informationBinding3.deliveryReferenceTextView.setText((CharSequence) clientAddresss2.getReferenceSpot());
			}
		}
	}

	/**
	 * Shows the client section from Customer.Companion.getCurrent(), or the "add" prompt when that
	 * customer is empty. As a side effect it copies phone, name, email and document into the
	 * Client singleton, so code that later reads Client sees the values shown here.
	 */
	public final void updateClientInfo() {
		final boolean empty = Customer.Companion.getCurrent().isEmpty();
		String formatPhone;
		if (!(empty)) {
			final InformationBinding informationBinding = this.binding;
			if (informationBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final LinearLayout clientInfoContainer = informationBinding.clientInfoContainer;
			Intrinsics.checkNotNullExpressionValue(clientInfoContainer, "binding.clientInfoContainer");
			clientInfoContainer.setVisibility(0);
			final InformationBinding informationBinding2 = this.binding;
			if (informationBinding2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final TextView clientInfoEditButton = informationBinding2.clientInfoEditButton;
			Intrinsics.checkNotNullExpressionValue(clientInfoEditButton, "binding.clientInfoEditButton");
			clientInfoEditButton.setVisibility(0);
			final InformationBinding informationBinding3 = this.binding;
			if (informationBinding3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final TextView addClientInfoTextView = informationBinding3.addClientInfoTextView;
			Intrinsics.checkNotNullExpressionValue(addClientInfoTextView, "binding.addClientInfoTextView");
			addClientInfoTextView.setVisibility(8);
			final Customer customer = Customer.Companion.getCurrent();
			// The current customer is fetched again and checked again; only a non-empty one fills
			// the texts and updates Client.
			if (!customer.isEmpty()) {
				final Client instance = Client.Companion.getInstance();
				instance.setPhone(customer.getPhoneNumber());
				instance.setName(customer.getName());
				instance.setEmail(customer.getEmail());
				instance.setDocument(customer.getDocument());
				final InformationBinding informationBinding4 = this.binding;
				if (informationBinding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				informationBinding4.clientNameTextView.setText((CharSequence) customer.getName());
				final InformationBinding informationBinding5 = this.binding;
				if (informationBinding5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				informationBinding5.clientBirthDateTextView.setText((CharSequence) customer.getBirthDate());
				/* cpfOrCnpj */
				String document = customer.getDocument();
				// Fails with a NullPointerException if the customer has no document, before
				// anything is formatted.
				Intrinsics.checkNotNullParameter(document, "<this>");
				// Only documents of CPF length (11) or CNPJ length (14 or more) are formatted
				if ((document.length()) >= 11 && ((document.length()) <= 11 || (document.length()) >= 14)) {
					// Example with 14 digits: "12345678000195" matches as 12|345|678|0001|95 and
					// is shown as "12.345.678/0001-95". Lengths 12 and 13 skip formatting and are
					// shown raw.
					final Pattern compile = Pattern.compile("([0-9]{2})([0-9]{3})([0-9]{3})([0-9]{4})([0-9]{2})");
					Intrinsics.checkNotNullExpressionValue((Object) compile, "compile(pattern)");
					final Pattern pattern = compile;
					final Matcher matcher;
					final String replacement;

					// Use the CNPJ mask when it matches, otherwise the CPF mask
					if (pattern.matcher((CharSequence) document).find()) {
						matcher = pattern.matcher((CharSequence) document);
						replacement = "$1.$2.$3/$4-$5";
					} else {
						// Example with 11 digits: "12345678901" becomes "123.456.789-01". An
						// 11-character value that is not all digits matches neither pattern, and
						// replaceAll returns it unchanged.
						final Pattern compile2 = Pattern.compile("([0-9]{3})([0-9]{3})([0-9]{3})([0-9]{2})");
						Intrinsics.checkNotNullExpressionValue((Object) compile2, "compile(pattern)");
						final Pattern pattern2 = compile2;
						matcher = pattern2.matcher((CharSequence) document);
						replacement = "$1.$2.$3-$4";
					}

					// replaceAll rewrites every match, so a 15-digit value has its first 14 digits
					// masked and the last digit appended as it is.
					document = matcher.replaceAll(replacement);
					Intrinsics.checkNotNullExpressionValue((Object) document, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
				}
				final InformationBinding informationBinding6 = this.binding;
				if (informationBinding6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				informationBinding6.clientDocumentTextView.setText((CharSequence) document);
				final InformationBinding informationBinding7 = this.binding;
				if (informationBinding7 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				informationBinding7.clientEmailTextView.setText((CharSequence) customer.getEmail());
				String secondaryPhone;
				// The secondary phone comes from the Client singleton, not from the customer, so
				// it reflects whatever Client held before the copy above; the copy does not set
				// it.
				final boolean b = (secondaryPhone = Client.Companion.getInstance().getSecondaryPhone()) == null || secondaryPhone.length() == 0;
				formatPhone = StringFormatter.formatPhone(customer.getPhoneNumber());
				if (!b) {
					String secondaryPhone2;
					if ((secondaryPhone2 = Client.Companion.getInstance().getSecondaryPhone()) == null) {
						secondaryPhone2 = "";
					}
					final String formattedSecondaryPhone = StringFormatter.formatPhone(secondaryPhone2);
					final InformationBinding informationBinding8 = this.binding;
					if (informationBinding8 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// Both numbers are joined with " / ", for example "(11) 1111-1111 / (11)
					// 2222-2222", with each part in whatever form StringFormatter.formatPhone
					// returns.
					final StringBuilder sb = new StringBuilder();
					sb.append(formatPhone);
					sb.append(" / ");
					sb.append(formattedSecondaryPhone);
					formatPhone = sb.toString();
					informationBinding8.clientTelephonesTextView.setText((CharSequence) formatPhone);
				} else {
					final InformationBinding informationBinding9 = this.binding;
					if (informationBinding9 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					informationBinding9.clientTelephonesTextView.setText((CharSequence) formatPhone);
				}
			}
		} else {
			// An empty customer hides the details and the edit button and shows only the prompt to
			// add client data.
			final InformationBinding informationBinding10 = this.binding;
			if (informationBinding10 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final LinearLayout clientInfoContainer2 = informationBinding10.clientInfoContainer;
			Intrinsics.checkNotNullExpressionValue(clientInfoContainer2, "binding.clientInfoContainer");
			clientInfoContainer2.setVisibility(8);
			final InformationBinding informationBinding11 = this.binding;
			if (informationBinding11 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final TextView clientInfoEditButton2 = informationBinding11.clientInfoEditButton;
			Intrinsics.checkNotNullExpressionValue(clientInfoEditButton2, "binding.clientInfoEditButton");
			clientInfoEditButton2.setVisibility(8);
			final InformationBinding informationBinding12 = this.binding;
			if (informationBinding12 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final TextView addClientInfoTextView2 = informationBinding12.addClientInfoTextView;
			Intrinsics.checkNotNullExpressionValue(addClientInfoTextView2, "binding.addClientInfoTextView");
			addClientInfoTextView2.setVisibility(0);
		}
	}

	/**
	 * Builds the screen's sections once the operating data is settled. It runs in this order:
	 * client info, delivery card, checkbox listener, market-dependent container, schedule lists,
	 * the customer-address request and the final request. Each market lookup reads
	 * BrandMarketCache first and falls back to the stored JSON.
	 */
	public final void setupSections() {
		this.updateClientInfo();
		final DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
		// For drive-thru the whole delivery card is hidden and updateDeliveryInfo is not called,
		// so the address views are left untouched.
		if (deliveryMethod != null && deliveryMethod.isDrivethru()) {
			final InformationBinding informationBinding = this.binding;
			if (informationBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final CardView deliveryInfoCard = informationBinding.deliveryInfoCard;
			Intrinsics.checkNotNullExpressionValue(deliveryInfoCard, "binding.deliveryInfoCard");
			deliveryInfoCard.setVisibility(8);
		} else {
			this.updateDeliveryInfo();
		}
		final InformationBinding informationBinding2 = this.binding;
		if (informationBinding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The same handler class is given 1 for the delivery edit button in onStart.
		informationBinding2.checkBoxMeliuz.setOnClickListener(new InformationClickHandler(this, 0));
		final InformationBinding informationBinding3 = this.binding;
		if (informationBinding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		final LinearLayout meliuzContainer = informationBinding3.meliuzContainer;
		Intrinsics.checkNotNullExpressionValue(meliuzContainer, "binding.meliuzContainer");
		// Cached current market, restored from the stored JSON when not yet loaded
		Market meliuzMarket;
		// If the cache is empty, it reads "CURRENT_MARKET_V20". An empty string gives null and is
		// not cached, so each later lookup reads storage again. Otherwise Gson parses the text and
		// the result is cached. Any exception clears the cache and falls through to read the
		// cache, which is then null.
		loadMeliuzMarket: {
			if (BrandMarketCache.market == null) {
				try {
					final String tag = CoreApplication.TAG;
					final PreferencesStore preferences = CoreApplication.serviceLocator.getDatabase();
					if (preferences.getString("CURRENT_MARKET_V20").length() == 0) {
						meliuzMarket = null;
						break loadMeliuzMarket;
					}
					final String json = preferences.getString("CURRENT_MARKET_V20");
					meliuzMarket = (Market) new com.google.gson.GsonBuilder().create().fromJson(json, Market.class);
					BrandMarketCache.market = meliuzMarket;
					break loadMeliuzMarket;
				} catch (Exception e) {
					BrandMarketCache.market = null;
				}
			}
			meliuzMarket = BrandMarketCache.market;
		}
		// The container shows only when a market was found and its flag is true; a missing or
		// unparsable market hides it.
		meliuzContainer.setVisibility(meliuzMarket != null && meliuzMarket.getHasMeliuz() ? 0 : 8);
		// The schedule is hidden when there are no operating days, or when the delivery method has
		// a preparation time. Example: with days loaded and a null delivery method, the expression
		// is null != null, which is false, so the schedule is shown.
		boolean hideSchedule = true;
		if (!this.operatingDays.isEmpty()) {
			final DeliveryMethod deliveryMethod2 = CurrentOrder.Companion.getInstance().getDeliveryMethod();
			hideSchedule = (deliveryMethod2 != null ? deliveryMethod2.getPreparationTime() : null) != null;
		}
		if (hideSchedule) {
			final InformationBinding informationBinding4 = this.binding;
			if (informationBinding4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			final CardView scheduleInfoCard = informationBinding4.scheduleInfoCard;
			Intrinsics.checkNotNullExpressionValue(scheduleInfoCard, "binding.scheduleInfoCard");
			scheduleInfoCard.setVisibility(8);
		} else {
			// Day-click callback: it receives the clicked day and its position, stores the day,
			// picks its first enabled time, and refreshes both lists through whatever adapters are
			// attached at the moment of the click.
			final DayAdapter dayAdapter = new DayAdapter(this.operatingDays, this.selectedOperatingDay, (o, o2) -> {
				final OperatingDay operatingDay = (OperatingDay) o;
				final int intValue = ((Number) o2).intValue();
				Intrinsics.checkNotNullParameter(operatingDay, "operatingDay");
				final InformationActivity informationActivity = this;
				final InformationBinding binding = informationActivity.binding;
				OperatingTimeAdapter operatingTimeAdapter = null;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final RecyclerView.Adapter adapter = binding.operatingDayRecyclerView.getAdapter();
				DayAdapter currentDayAdapter = null;
				// The adapter is looked up at click time rather than captured. If another adapter
				// type is attached, the highlight refresh is skipped but the selection fields are
				// still updated.
				if (adapter instanceof DayAdapter) {
					currentDayAdapter = (DayAdapter) adapter;
				}
				informationActivity.selectedOperatingDay = operatingDay;
				// This must run after selectedOperatingDay is stored, because
				// selectFirstEnabledTime reads it. When the new day has no enabled time, no time
				// is selected.
				InformationActivity.selectFirstEnabledTime(informationActivity);
				if (currentDayAdapter != null) {
					currentDayAdapter.selectedDay = informationActivity.selectedOperatingDay;
				}
				if (currentDayAdapter != null) {
					currentDayAdapter.notifyDataSetChanged();
				}
				final InformationBinding binding2 = informationActivity.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final RecyclerView.Adapter adapter2 = binding2.operatingTimesRecyclerView.getAdapter();
				if (adapter2 instanceof OperatingTimeAdapter) {
					operatingTimeAdapter = (OperatingTimeAdapter) adapter2;
				}
				if (operatingTimeAdapter != null) {
					// The time list is taken from operatingDays at the clicked position, not from
					// the day argument, so the position must index that list.
					operatingTimeAdapter.operatingTimes = ((OperatingDay) informationActivity.operatingDays.get(intValue)).getOperatingTimes();
				}
				if (operatingTimeAdapter != null) {
					// Pushes the time chosen by selectFirstEnabledTime, which may be null, so the
					// time list shows no highlight for a day without enabled times.
					operatingTimeAdapter.selectedTime = informationActivity.selectedOperatingTime;
				}
				if (operatingTimeAdapter != null) {
					operatingTimeAdapter.notifyDataSetChanged();
				}
				return Unit.INSTANCE;
			});
			final InformationBinding informationBinding5 = this.binding;
			if (informationBinding5 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			informationBinding5.operatingDayRecyclerView.setAdapter(dayAdapter);
			final InformationBinding informationBinding6 = this.binding;
			if (informationBinding6 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed; the
			// time list uses the same setup.
			informationBinding6.operatingDayRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
			final OperatingDay selectedOperatingDay = this.selectedOperatingDay;
			List operatingTimes;
			// With no day selected yet, the time list starts empty and is filled only when a day
			// is clicked.
			if (selectedOperatingDay == null || (operatingTimes = selectedOperatingDay.getOperatingTimes()) == null) {
				operatingTimes = EmptyList.INSTANCE;
			}
			final OperatingTime selectedOperatingTime = this.selectedOperatingTime;
			// Time-click callback: it stores the time on the activity and moves the adapter's
			// highlight to it. The day and the day list are left alone.
			final OperatingTimeAdapter operatingTimeAdapter2 = new OperatingTimeAdapter(operatingTimes, selectedOperatingTime, o -> {
				final OperatingTime operatingTime = (OperatingTime) o;
				Intrinsics.checkNotNullParameter(operatingTime, "it");
				final InformationActivity informationActivity = this;
				final InformationBinding binding = informationActivity.binding;
				OperatingTimeAdapter operatingTimeAdapter = null;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				final RecyclerView.Adapter adapter = binding.operatingTimesRecyclerView.getAdapter();
				if (adapter instanceof OperatingTimeAdapter) {
					operatingTimeAdapter = (OperatingTimeAdapter) adapter;
				}
				informationActivity.selectedOperatingTime = operatingTime;
				if (operatingTimeAdapter != null) {
					operatingTimeAdapter.selectedTime = operatingTime;
				}
				if (operatingTimeAdapter != null) {
					operatingTimeAdapter.notifyDataSetChanged();
				}
				return Unit.INSTANCE;
			});
			final InformationBinding informationBinding7 = this.binding;
			if (informationBinding7 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			informationBinding7.operatingTimesRecyclerView.setAdapter(operatingTimeAdapter2);
			final InformationBinding informationBinding8 = this.binding;
			if (informationBinding8 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			informationBinding8.operatingTimesRecyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
		}
		// Same cache-or-storage lookup as above. Once the first lookup has cached a market, this
		// one just reads the cache.
		Market market2;
		loadMarket: {
			if (BrandMarketCache.market == null) {
				try {
					final String tag = CoreApplication.TAG;
					final PreferencesStore preferences = CoreApplication.serviceLocator.getDatabase();
					if (preferences.getString("CURRENT_MARKET_V20").length() == 0) {
						market2 = null;
						break loadMarket;
					}
					final String json = preferences.getString("CURRENT_MARKET_V20");
					market2 = (Market) new com.google.gson.GsonBuilder().create().fromJson(json, Market.class);
					BrandMarketCache.market = market2;
					break loadMarket;
				} catch (Exception e) {
					BrandMarketCache.market = null;
				}
			}
			market2 = BrandMarketCache.market;
		}
		final ServiceLocator.Companion serviceLocator = ServiceLocator.instance;
		// The customer-address request is sent only when both the market and its id are non-null;
		// CustomerAddressCallback handles the result.
		if (market2 != null) {
			final String marketId = market2.getId();
			if (marketId != null) {
				serviceLocator.getApi().updateCustomerAddress(marketId, new CustomerAddressCallback(this));
			}
		}
		Market market3 = null;
		loadCurrentMarket: {
			if (BrandMarketCache.market == null) {
				try {
					final String tag = CoreApplication.TAG;
					final PreferencesStore preferences = CoreApplication.serviceLocator.getDatabase();
					if (preferences.getString("CURRENT_MARKET_V20").length() == 0) {
						break loadCurrentMarket;
					}
					final String json = preferences.getString("CURRENT_MARKET_V20");
					market3 = BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(json, Market.class);
					break loadCurrentMarket;
				} catch (Exception e) {
					BrandMarketCache.market = null;
				}
			}
			market3 = BrandMarketCache.market;
		}
		String id;
		// Unlike the address request, this call is always sent, with "" as the id when no market
		// or id is available.
		if (market3 == null || (id = market3.getId()) == null) {
			id = "";
		}
		serviceLocator.getApi().loadLoginResult(id, new MissingItemsListHandler(this));
	}

	/**
	 * Builds the binding from the inflated layout, then decides whether operating days must be
	 * fetched before setupSections. A missing required view ends in a NullPointerException that
	 * names that view's resource.
	 */
	@Override
	public final void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// Sign-in is requested when no user is logged in, but the screen is built regardless; the
		// saved customer comes back later through onCustomerUpdated.
		if (!SessionChecker.isUserLoggedIn()) {
			this.requestLogin();
		}
		View inflate = this.getLayoutInflater().inflate(R.layout.new_information_activity, null, false);
		// n always holds the id of the lookup in progress, so when a view is missing the final
		// throw can name the exact resource that failed.
		int n = R.id.addClientInfoTextView;
		final TextView addClientInfoTextView = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
		if (addClientInfoTextView != null) {
			n = R.id.addDeliveryInfoTextView;
			final TextView addDeliveryInfoTextView = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
			if (addDeliveryInfoTextView != null) {
				n = R.id.additionalInfoEditText;
				final EditText additionalInfoEditText = (EditText) ViewBindings.findChildViewById((View) inflate, (int) n);
				if (additionalInfoEditText != null) {
					n = R.id.backButton;
					final ImageButton backButton = (ImageButton) ViewBindings.findChildViewById((View) inflate, (int) n);
					if (backButton != null) {
						n = R.id.bagsRecyclerView;
						final RecyclerView bagsRecyclerView = (RecyclerView) ViewBindings.findChildViewById((View) inflate, (int) n);
						if (bagsRecyclerView != null) {
							n = R.id.checkBoxMeliuz;
							final CheckBox checkBoxMeliuz = (CheckBox) ViewBindings.findChildViewById((View) inflate, (int) n);
							if (checkBoxMeliuz != null) {
								n = R.id.clientBirthDateTextView;
								final TextView clientBirthDateTextView = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
								if (clientBirthDateTextView != null) {
									n = R.id.clientDocumentTextView;
									final TextView clientDocumentTextView = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
									if (clientDocumentTextView != null) {
										n = R.id.clientEmailTextView;
										final TextView clientEmailTextView = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
										if (clientEmailTextView != null) {
											n = R.id.clientInfoCard;
											// Some views, such as this card, the content layout,
											// the scroll view, orderPreferences and the top bar,
											// are only checked for presence and are not kept in
											// the binding.
											if ((CardView) ViewBindings.findChildViewById((View) inflate, (int) n) != null) {
												n = R.id.clientInfoContainer;
												final LinearLayout clientInfoContainer = (LinearLayout) ViewBindings.findChildViewById((View) inflate, (int) n);
												if (clientInfoContainer != null) {
													n = R.id.clientInfoEditButton;
													final TextView clientInfoEditButton = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
													if (clientInfoEditButton != null) {
														n = R.id.clientNameTextView;
														final TextView clientNameTextView = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
														if (clientNameTextView != null) {
															n = R.id.clientTelephonesTextView;
															final TextView clientTelephonesTextView = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
															if (clientTelephonesTextView != null) {
																n = R.id.composeView;
																final ComposeView composeView = (ComposeView) ViewBindings.findChildViewById((View) inflate, (int) n);
																if (composeView != null) {
																	n = R.id.content;
																	if ((ConstraintLayout) ViewBindings.findChildViewById((View) inflate, (int) n) != null) {
																		n = R.id.contentScrollView;
																		if ((ScrollView) ViewBindings.findChildViewById((View) inflate, (int) n) != null) {
																			n = R.id.customBagsTitle;
																			final TextView customBagsTitle = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
																			if (customBagsTitle != null) {
																				n = R.id.deliveryClientStreetInfoTextView;
																				final TextView deliveryClientStreetInfoTextView = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
																				if (deliveryClientStreetInfoTextView != null) {
																					n = R.id.deliveryInfoCard;
																					final CardView deliveryInfoCard = (CardView) ViewBindings.findChildViewById((View) inflate, (int) n);
																					if (deliveryInfoCard != null) {
																						n = R.id.deliveryInfoContainer;
																						final LinearLayout deliveryInfoContainer = (LinearLayout) ViewBindings.findChildViewById((View) inflate, (int) n);
																						if (deliveryInfoContainer != null) {
																							n = R.id.deliveryInfoEditButton;
																							final TextView deliveryInfoEditButton = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
																							if (deliveryInfoEditButton != null) {
																								n = R.id.deliveryNeighborhoodAndComplementTextView;
																								final TextView deliveryNeighborhoodAndComplementTextView = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
																								if (deliveryNeighborhoodAndComplementTextView != null) {
																									n = R.id.deliveryReferenceTextView;
																									final TextView deliveryReferenceTextView = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
																									if (deliveryReferenceTextView != null) {
																										n = R.id.meliuzContainer;
																										final LinearLayout meliuzContainer = (LinearLayout) ViewBindings.findChildViewById((View) inflate, (int) n);
																										if (meliuzContainer != null) {
																											n = R.id.missingItemsOptionsRecyclerView;
																											final RecyclerView missingItemsOptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById((View) inflate, (int) n);
																											if (missingItemsOptionsRecyclerView != null) {
																												n = R.id.missingProductsTitle;
																												final TextView missingProductsTitle = (TextView) ViewBindings.findChildViewById((View) inflate, (int) n);
																												if (missingProductsTitle != null) {
																													n = R.id.operatingDayRecyclerView;
																													final RecyclerView operatingDayRecyclerView = (RecyclerView) ViewBindings.findChildViewById((View) inflate, (int) n);
																													if (operatingDayRecyclerView != null) {
																														n = R.id.operatingTimesRecyclerView;
																														final RecyclerView operatingTimesRecyclerView = (RecyclerView) ViewBindings.findChildViewById((View) inflate, (int) n);
																														if (operatingTimesRecyclerView != null) {
																															n = R.id.orderPreferences;
																															if ((CardView) ViewBindings.findChildViewById((View) inflate, (int) n) != null) {
																																n = R.id.scheduleInfoCard;
																																final CardView scheduleInfoCard = (CardView) ViewBindings.findChildViewById((View) inflate, (int) n);
																																if (scheduleInfoCard != null) {
																																	n = R.id.topBar;
																																	if ((RelativeLayout) ViewBindings.findChildViewById((View) inflate, (int) n) != null) {
																																		// Reached only when every lookup succeeded; the
																																		// binding holds the root and the views that the rest
																																		// of the class uses.
																																		this.binding = new InformationBinding((ConstraintLayout) inflate, addClientInfoTextView, addDeliveryInfoTextView, additionalInfoEditText, backButton, bagsRecyclerView, checkBoxMeliuz, clientBirthDateTextView, clientDocumentTextView, clientEmailTextView, clientInfoContainer, clientInfoEditButton, clientNameTextView, clientTelephonesTextView, composeView, customBagsTitle, deliveryClientStreetInfoTextView, deliveryInfoCard, deliveryInfoContainer, deliveryInfoEditButton, deliveryNeighborhoodAndComplementTextView, deliveryReferenceTextView, meliuzContainer, missingItemsOptionsRecyclerView, missingProductsTitle, operatingDayRecyclerView, operatingTimesRecyclerView, scheduleInfoCard);
																																		this.setContentView((ConstraintLayout) inflate);
																																		// The custom bag is cleared each time the screen is
																																		// created, so a bag chosen earlier does not carry
																																		// over.
																																		CurrentOrder.Companion.getInstance().setCustomBag(null);
																																		final DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
																																		Market market = null;
																																		// Without a preparation time, the operating days are
																																		// requested and the result is handled by
																																		// DeliveryFeeCallback. With one, the schedule is not
																																		// needed and setupSections runs at once.
																																		if ((deliveryMethod != null ? deliveryMethod.getPreparationTime() : null) == null) {
																																			loadMarket: {
																																				if (BrandMarketCache.market == null) {
																																					try {
																																						final String tag = CoreApplication.TAG;
																																						final PreferencesStore preferences = CoreApplication.serviceLocator.getDatabase();
																																						if (preferences.getString("CURRENT_MARKET_V20").length() == 0) {
																																							break loadMarket;
																																						}
																																						final String json = preferences.getString("CURRENT_MARKET_V20");
																																						market = BrandMarketCache.market = (Market) new com.google.gson.GsonBuilder().create().fromJson(json, Market.class);
																																						break loadMarket;
																																					} catch (Exception e2) {
																																						BrandMarketCache.market = null;
																																					}
																																				}
																																				market = BrandMarketCache.market;
																																			}
																																			String id;
																																			// A missing market or id is sent as "", so the
																																			// request still goes out without a market.
																																			if (market == null || (id = market.getId()) == null) {
																																				id = "";
																																			}
																																			final int neighborhoodId = ClientAddresss.Companion.getInstance().getNeighborhoodId();
																																			final DeliveryMethod deliveryMethod1 = CurrentOrder.Companion.getInstance().getDeliveryMethod();
																																			// 0 is sent when the order has no delivery method.
																																			final int deliveryMethodId = deliveryMethod1 != null ? deliveryMethod1.getId() : 0;
																																			com.google.gson.internal.b.u(this);
																																			// the trailing 4 is a default-argument mask
																																			MarketApi.DefaultImpls.loadOperatingDays(ServiceLocator.instance.getApi(), deliveryMethodId, neighborhoodId, id, new DeliveryFeeCallback(this), 4);
																																		} else {
																																			this.setupSections();
																																		}
																																		// The return skips the final throw, which is reached
																																		// only when one of the view lookups returned null.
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
					}
				}
			}
		}
		// getResourceName turns the failing id in n into its resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
	}

	/**
	 * Wires the compose content and the click listeners on every start. It relies on onCreate
	 * having set the binding; onCreate throws before that point when views are missing, so this
	 * never runs on an unbound screen.
	 */
	@Override
	public final void onStart() {
		super.onStart();
		final InformationBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// setContent replaces the previous composition, so each start rebuilds the compose area
		// with a fresh InformationScreenAction for this activity.
		binding.composeView.setContent(m0.b.c(-1987449519, new InformationScreenAction(this), true));
		final InformationBinding binding2 = this.binding;
		if (binding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// New listener objects are made on every start; setOnClickListener keeps only one per
		// view, so the old ones are replaced rather than stacked.
		binding2.backButton.setOnClickListener(new ViewClickHandler(this, 3));
		final InformationBinding binding3 = this.binding;
		if (binding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		binding3.addClientInfoTextView.setOnClickListener(new MainClickListener(this, 5));
		final InformationBinding binding4 = this.binding;
		if (binding4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		binding4.clientInfoEditButton.setOnClickListener(new ActionClickListener(this, 5));
		final InformationBinding binding5 = this.binding;
		if (binding5 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		binding5.addDeliveryInfoTextView.setOnClickListener(new SecondaryClickListener(this, 5));
		final InformationBinding binding6 = this.binding;
		if (binding6 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The delivery edit button uses the same handler class as the checkbox in setupSections,
		// built here with 1 instead of 0.
		binding6.deliveryInfoEditButton.setOnClickListener(new InformationClickHandler(this, 1));
	}

	@Override
	public final void onResume() {
		super.onResume();
		final String appId = AnalyticsLogger.appId;
		// Logs a screen view each time the activity resumes, including when it returns from the
		// sign-in flow or the sheet.
		AnalyticsLogger.logScreenView(this, "tela_informacoes");
	}
	/**
	 * Asks for the customer's data again (the sign-in dialog); the customer it saves comes back
	 * through onCustomerUpdated.
	 */
	public final void fetchData() {
		// Leaves awaitingCustomerEdit unchanged, so the next saved customer either opens the sheet
		// or refreshes directly, depending on its current value.
		this.requestLogin();
	}

	/**
	 * The checkout cannot go on to payment (CheckoutGate): the cart is empty, so the customer goes
	 * back to it.
	 */
	public final void onCheckoutBlocked() {
		// The message is shown with LENGTH_LONG before the activity closes.
		final android.widget.Toast toast = android.widget.Toast.makeText(this, "Seu carrinho est\u00e1 vazio.", android.widget.Toast.LENGTH_LONG);
		toast.show();
		// finish closes this screen and returns to the previous one in the back stack.
		this.finish();
	}
}
