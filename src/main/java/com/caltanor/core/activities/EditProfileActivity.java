/*
 * Runs the profile form that registers the current customer with a CRM. onCreate logs content-view
 * events, binds the layout, wires the spinner, masks and listeners, then calls fetchCrmCustomer.
 * That method normalizes the customer's phone and document and then, by CRM company, fetches the
 * CRM record, saves the profile without an address, or fills the form locally. saveProfile posts
 * the customer, plus the form's address when asked, to the CRM "/user" endpoint, and its callback
 * replaces customer and refills the form. After a save that sent an address, completeLogin stores
 * the CRM login in preferences and opens the offers screen in a new task.
 */
package com.caltanor.core.activities;

import app.ui.ViewBindings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;

import com.google.android.material.appbar.AppBarLayout;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.enums.CRMCompany;
import com.caltanor.core.enums.Gender;
import com.caltanor.core.menu.activities.MainMenuActivity;
import com.caltanor.core.model.Address;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.model.crm.IzioCRMCustomer;
import com.caltanor.core.singletons.Client;
import com.caltanor.core.singletons.ClientAddresss;

import app.ui.binding.EditProfileBinding;

import com.afollestad.vvalidator.VvalidatorKt;

import handlers.FocusDispatcher;
import app.listeners.ViewClickDispatcher;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.listeners2.CreateCrmPersonCallback;
import app.listeners2.DialogConfirmClickListener;
import app.listeners2.EditProfileFormConfigurer;
import app.listeners2.FocusChangeListener;
import app.listeners2.CrmCustomerAddressCallback;

import caltanor.fgl.com.maerainha.R;

import network.ApiCaller;
import network.HtmlFormatter;

import org.json.JSONException;
import org.json.JSONObject;

import app.crm2.AnalyticsLogger;
import app.crm2.CrmAuthRepository;
import app.crm2.CustomerFetchCallback;
import app.crm2.SessionChecker;

import app.util.DimensionUtil;

import http.HttpMethod;

public final class EditProfileActivity extends BaseActivity {
    public static final int $stable = 0;
    /** Read by the shared listeners before they act on this screen; carry no value. */
    public static final int initialCode = 0;
    public static final int DEFAULT_INDEX = 0;
    public IzioCRMCustomer izioCustomer;
    /**
     * Null until onCreate builds it. populateViews, saveProfile and AddressLookupCallback
     * dereference it, so none of them may run before onCreate sets it.
     */
    public EditProfileBinding binding;
    /**
     * Passed to setResult by completeLogin just before the activity finishes.
     */
    public final int resultCode;
    /**
     * completeLogin writes the CRM login flag and user id here.
     */
    public final PreferencesStore preferences;
    /**
     * Taken from Customer.Companion.getCurrent() when the activity is constructed, so before
     * onCreate. fetchCrmCustomer changes it in place, and a successful save replaces it with the
     * customer the CRM returns.
     */
    public Customer customer;
    /**
     * The spinner adapter and populateViews both use this order, so a list index is a spinner
     * position. A customer gender not in the list, such as null, gives indexOf -1, which is passed
     * to setSelection unchanged.
     */
    public final List<Gender> genders;

    public EditProfileActivity() {
        this.resultCode = 1;
        String currentTag = CoreApplication.currentTag;
        this.preferences = CoreApplication.ServiceLocator.getDatabase();
        this.customer = Customer.Companion.getCurrent();
        this.genders = kotlin.collections.CollectionsKt.listOf(new Gender[]{Gender.UNKNOWN, Gender.MALE, Gender.FEMALE, Gender.OTHER});
    }

    /**
     * Copies the customer's fields into the form. Address fields are written only when the
     * customer has an address, so with a null address any text already there is kept, such as a
     * postal code prefilled in onCreate.
     */
    public final void populateViews() {
        binding.userNameEditText.setText(customer.getName());
        binding.phoneEditText.setText(customer.getPhoneNumber());
        binding.emailEditText.setText(customer.getEmail());
        binding.cpfEditText.setText(customer.getDocument());
        binding.birthDateEditText.setText(customer.getBirthDate());
        binding.genderSpinner.setSelection(genders.indexOf(customer.getGender()));
        Address address = customer.getAddress();
        if (address != null) {
            binding.streetEditText.setText(address.getStreet());
            binding.neighborhoodEditText.setText(address.getNeighborhood());
            binding.postalCodeEditText.setText(address.getZip());
            binding.complementEditText.setText(address.getComplement());
            binding.numberEditText.setText(address.getNumber());
            binding.cityEditText.setText(address.getCity());
            binding.stateEditText.setText(address.getState());
        }
    }

    /**
     * Finishes the sign-up: dismisses the Dialog in a_4 when it is showing, marks the CRM login in
     * preferences, and replaces the task with the offers activity. Called after a save that
     * included an address, and from onProfileSaved.
     */
    public static final void completeLogin(EditProfileActivity editProfileActivity) {
        Dialog progressDialog = com.google.gson.internal.b.a_4;
        if (progressDialog != null && progressDialog.isShowing()) {
            Dialog shownDialog = com.google.gson.internal.b.a_4;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        Boolean bool = Boolean.TRUE;
        PreferencesStore prefs = editProfileActivity.preferences;
        prefs.putBoolean("IS_CRM_LOGGED", bool);
        // The document goes through HtmlFormatter.digitsOnly here and again for the USER_CPF extra
        // below, so both hold the same value.
        prefs.putString("CRM_USER_ID", HtmlFormatter.digitsOnly(editProfileActivity.customer.getDocument()));
        Class<?> offersActivity = BrandMarketCache.getOffersActivity();
        Intent intent = new Intent(editProfileActivity, offersActivity);
        // 268468224 is 0x10008000: Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
        // FLAG_ACTIVITY_CLEAR_TASK (0x8000). The offers activity starts a fresh task, and the
        // existing back stack, this screen included, is cleared.
        intent.setFlags(268468224);
        intent.putExtra("USER_CPF", HtmlFormatter.digitsOnly(editProfileActivity.customer.getDocument()));
        editProfileActivity.startActivity(intent);
        // setResult must come before finish to be recorded for this activity.
        editProfileActivity.setResult(editProfileActivity.resultCode);
        editProfileActivity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = AnalyticsLogger.appId;
        // Use the cached market, loading it from preferences when not cached yet
        Market market = BrandMarketCache.market;
        if (market == null) {
            try {
                String currentTag = CoreApplication.currentTag;
                PreferencesStore db = CoreApplication.ServiceLocator.getDatabase();
                // An empty stored value skips parsing, leaving market null and the cache unset.
                if (db.getString("CURRENT_MARKET_V20").length() != 0) {
                    String marketJson = db.getString("CURRENT_MARKET_V20");
                    market = (Market) new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);
                    BrandMarketCache.market = market;
                }
            } catch (Exception exception) {
                BrandMarketCache.market = null;
                market = BrandMarketCache.market;
            }
        }
        // Stays "" when the client has no document, so the content fields of all three events are
        // then empty.
        String digitsOnly = "";
        String name;
        if (market == null || (name = market.getName()) == null) {
            name = "";
        }
        String identifier = Client.Companion.getInstance().getDocument();
        if (identifier != null) {
            digitsOnly = HtmlFormatter.digitsOnly(identifier);
        }
        long clientId = Client.Companion.getInstance().getId();
        // Three maps carry the same market, platform, document and client id values, each under
        // the key names one analytics call expects. clientId is boxed to a Long in the content id
        // and item_id entries.
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair<>("Mercado", name);
        pairArr[1] = new Pair<>("Plataforma", "android");
        pairArr[2] = new Pair<>("fb_content", digitsOnly);
        pairArr[3] = new Pair<>("fb_currency", "BRL");
        pairArr[4] = new Pair<>("fb_content_type", "Informa\u00e7\u00f5esDoCliente");
        pairArr[5] = new Pair<>("fb_content_id", clientId);
        Map mapOf = kotlin.collections.MapsKt.mapOf(pairArr);
        Pair[] pairArr2 = new Pair[6];
        pairArr2[0] = new Pair<>("Mercado", name);
        pairArr2[1] = new Pair<>("Plataforma", "android");
        pairArr2[2] = new Pair<>("content", digitsOnly);
        pairArr2[3] = new Pair<>("currency", "BRL");
        pairArr2[4] = new Pair<>("content_type", "product");
        pairArr2[5] = new Pair<>("item_id", clientId);
        Map mapOf2 = kotlin.collections.MapsKt.mapOf(pairArr2);
        Pair[] pairArr3 = new Pair[6];
        pairArr3[0] = new Pair<>("Mercado", name);
        pairArr3[1] = new Pair<>("Plataforma", "android");
        pairArr3[2] = new Pair<>("af_content", digitsOnly);
        pairArr3[3] = new Pair<>("af_currency", "BRL");
        pairArr3[4] = new Pair<>("af_content_type", "product");
        pairArr3[5] = new Pair<>("af_content_id", clientId);
        Map mapOf3 = kotlin.collections.MapsKt.mapOf(pairArr3);
        // Events are logged before the layout is inflated, so they are sent even when binding
        // later fails with the exception at the end.
        AnalyticsLogger.logFacebookEvent(this, "fb_mobile_content_view", null, mapOf);
        AnalyticsLogger.logFirebaseEvent("select_content", mapOf2);
        AnalyticsLogger.logAppsFlyerEvent(this, "af_content_view", mapOf3);
        View layoutView = getLayoutInflater().inflate(R.layout.edit_profile_activity, null, false);
        // missingId always holds the id of the view being looked up. When a lookup returns null,
        // the nested ifs fall through to the throw at the end, which names that view. For example,
        // with no cityEditText in the layout, missingId is R.id.cityEditText when the exception is
        // built.
        int missingId = R.id.addressInfoLayout;
        LinearLayout addressInfoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.addressInfoLayout);
        if (addressInfoLayout != null) {
            missingId = R.id.birthDateEditText;
            EditText birthDateEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.birthDateEditText);
            if (birthDateEditText != null) {
                missingId = R.id.cityEditText;
                EditText cityEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.cityEditText);
                if (cityEditText != null) {
                    missingId = R.id.complementEditText;
                    EditText complementEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.complementEditText);
                    if (complementEditText != null) {
                        missingId = R.id.cpfEditText;
                        EditText cpfEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.cpfEditText);
                        if (cpfEditText != null) {
                            missingId = R.id.emailEditText;
                            EditText emailEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.emailEditText);
                            if (emailEditText != null) {
                                missingId = R.id.genderSpinner;
                                Spinner genderSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.genderSpinner);
                                if (genderSpinner != null) {
                                    missingId = R.id.logoutButton;
                                    Button logoutButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.logoutButton);
                                    if (logoutButton != null) {
                                        missingId = R.id.neighborhoodEditText;
                                        EditText neighborhoodEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.neighborhoodEditText);
                                        if (neighborhoodEditText != null) {
                                            missingId = R.id.numberEditText;
                                            EditText numberEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.numberEditText);
                                            if (numberEditText != null) {
                                                missingId = R.id.phoneEditText;
                                                EditText phoneEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.phoneEditText);
                                                if (phoneEditText != null) {
                                                    missingId = R.id.postalCodeEditText;
                                                    EditText postalCodeEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.postalCodeEditText);
                                                    if (postalCodeEditText != null) {
                                                        missingId = R.id.saveButton;
                                                        // saveButton, toolbar, toolbarLayout and
                                                        // userAvatarImageView are only checked to exist; the
                                                        // binding does not receive them.
                                                        if (((Button) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.saveButton)) != null) {
                                                            missingId = R.id.stateEditText;
                                                            EditText stateEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.stateEditText);
                                                            if (stateEditText != null) {
                                                                missingId = R.id.streetEditText;
                                                                EditText streetEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.streetEditText);
                                                                if (streetEditText != null) {
                                                                    missingId = R.id.toolbar;
                                                                    if (((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.toolbar)) != null) {
                                                                        missingId = R.id.toolbarLayout;
                                                                        if (((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.toolbarLayout)) != null) {
                                                                            missingId = R.id.userAvatarImageView;
                                                                            if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.userAvatarImageView)) != null) {
                                                                                missingId = R.id.userNameEditText;
                                                                                EditText userNameEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(layoutView, R.id.userNameEditText);
                                                                                if (userNameEditText != null) {
                                                                                    // The layout's root must be a RelativeLayout, or
                                                                                    // this cast throws ClassCastException.
                                                                                    RelativeLayout relativeLayout = (RelativeLayout) layoutView;
                                                                                    this.binding = new EditProfileBinding(relativeLayout, addressInfoLayout, birthDateEditText, cityEditText, complementEditText, cpfEditText, emailEditText, genderSpinner, logoutButton, neighborhoodEditText, numberEditText, phoneEditText, postalCodeEditText, stateEditText, streetEditText, userNameEditText);
                                                                                    setContentView(relativeLayout);
                                                                                    // The adapter shows the genders list in order, so
                                                                                    // spinner positions match the genders indexes that
                                                                                    // populateViews uses.
                                                                                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.genders);
                                                                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                    this.binding.genderSpinner.setAdapter(arrayAdapter);
                                                                                    EditText birthDateInput = this.binding.birthDateEditText;
                                                                                    // The masks shape only the displayed text. The
                                                                                    // postal code, phone and document values that
                                                                                    // saveProfile sends are passed through
                                                                                    // HtmlFormatter.digitsOnly first.
                                                                                    kotlin.collections.EmptyList noAffineFormats = kotlin.collections.EmptyList.INSTANCE;
                                                                                    birthDateInput.addTextChangedListener(new app.mask.MaskingTextWatcher("[00]/[00]/[0000]", noAffineFormats, 1, birthDateInput));
                                                                                    EditText cpfInput = this.binding.cpfEditText;
                                                                                    cpfInput.addTextChangedListener(new app.mask.MaskingTextWatcher("[000].[000].[000]-[00]", noAffineFormats, 1, cpfInput));
                                                                                    EditText phoneInput = this.binding.phoneEditText;
                                                                                    phoneInput.addTextChangedListener(new app.mask.MaskingTextWatcher("([00])[00000]-[0000]", noAffineFormats, 1, phoneInput));
                                                                                    EditText postalCodeInput = this.binding.postalCodeEditText;
                                                                                    postalCodeInput.addTextChangedListener(new app.mask.MaskingTextWatcher("[00000]-[000]", noAffineFormats, 1, postalCodeInput));
                                                                                    this.binding.phoneEditText.setOnFocusChangeListener(new FocusDispatcher(this, 1));
                                                                                    ClientAddresss.Companion companion = ClientAddresss.Companion;
                                                                                    String cep = companion.getInstance().getCep();
                                                                                    // Only a non-empty stored CEP is prefilled. If
                                                                                    // populateViews runs later and the customer has an
                                                                                    // address, it overwrites this value.
                                                                                    if (cep != null && cep.length() > 0) {
                                                                                        this.binding.postalCodeEditText.setText(companion.getInstance().getCep());
                                                                                    }
                                                                                    this.binding.postalCodeEditText.setOnFocusChangeListener(new FocusChangeListener(this, 0));
                                                                                    // 0 is View.VISIBLE. Without CRM, the address
                                                                                    // section keeps the visibility set in the layout.
                                                                                    if (BrandMarketCache.isCrmEnabled()) {
                                                                                        View addressInfo = this.binding.addressInfoLayout;
                                                                                        addressInfo.setVisibility(0);
                                                                                    }
                                                                                    // Called only after binding is assigned, because it
                                                                                    // may call populateViews or saveProfile, and both
                                                                                    // read binding.
                                                                                    fetchCrmCustomer();
                                                                                    VvalidatorKt.form(this, new EditProfileFormConfigurer(this));
                                                                                    this.binding.logoutButton.setOnClickListener(new ViewClickDispatcher(this, 3));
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
        // Reached only when some lookup returned null. getResourceName turns missingId into a
        // readable resource name for the message.
        String message = "Missing required view with ID: ".concat(layoutView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /** A club sign-up saved without a club password: the member goes on to the club home. */
    public static final void onProfileSaved(EditProfileActivity editProfileActivity) {
        completeLogin(editProfileActivity);
    }

    @Override
    public final void onCustomerUpdated(Customer customer) {
        fetchCrmCustomer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        String appId = AnalyticsLogger.appId;
        // Logged on every resume, while the content-view events in onCreate are sent once per
        // creation.
        AnalyticsLogger.logScreenView(this, "tela_cadastro_clube");
    }

    public final void voltarEditarPerfil(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        // 67108864 is 0x04000000, Intent.FLAG_ACTIVITY_CLEAR_TOP. If MainMenuActivity is already
        // in the stack, the activities above it are closed, and this one then finishes.
        intent.setFlags(67108864);
        startActivity(intent);
        finish();
    }

    public final void fetchCrmCustomer() {
        Customer.Companion.getCurrent();
        // Does nothing when no user is logged in.
        if (SessionChecker.isUserLoggedIn()) {
            Bundle extras = getIntent().getExtras();
            // A USER_CPF extra in the launching intent takes priority over the document stored on
            // the current customer.
            String userCpf = (String) (extras != null ? extras.get("USER_CPF") : null);
            String document = userCpf == null ? Customer.Companion.getCurrent().getDocument() : userCpf;
            // Phone and document are read from Customer.Companion.getCurrent() but written to
            // this.customer, which may be a different object once a save has replaced the field.
            String digitsOnly = HtmlFormatter.digitsOnly(Customer.Companion.getCurrent().getPhoneNumber());
            this.customer.updatePhoneNumber(digitsOnly);
            this.customer.setDocument(document);
            com.google.gson.internal.b.u(this);
            if (!this.customer.isEmpty() && BrandMarketCache.isCrmEnabled()) {
                CRMModule crmModule = BrandMarketCache.getCrmModule();
                CRMCompany company = crmModule != null ? crmModule.getCompany() : null;
                // WhenMappings gives 1 for IZIO, 2 for ZOOMBOX and 0 for any other company. A
                // missing module or company gives -1.
                int companyIndex = company == null ? -1 : WhenMappings.$SwitchMap$com$caltanor$core$enums$CRMCompany[company.ordinal()];
                // For IZIO, the CRM record is fetched through CrmAuthRepository with
                // CrmCustomerAddressCallback, and the method returns without populating the form
                // here.
                if (companyIndex == 1) {
                    Bundle extras2 = getIntent().getExtras();
                    String str = extras2 != null ? (String) extras2.get("USER_CPF") : null;
                    if (str == null) {
                        str = this.customer.getDocument();
                    }
                    CrmAuthRepository.INSTANCE.fetchCustomer(str, new CrmCustomerAddressCallback(this));
                    return;
                }
                // Every other value, including -1 and 0, posts the profile without an address. For
                // example, a module with no company gives -1, so saveProfile(true) runs and its
                // callback does not call completeLogin.
                if (companyIndex != 2) {
                    saveProfile(true);
                    return;
                }
            }
            // Reached for ZOOMBOX, for an empty customer, or when CRM is disabled; the form is
            // filled from the local customer.
            com.google.gson.internal.b.A();
            populateViews();
        }
    }

    /**
     * Builds the CRM "user" payload from the customer and, unless withoutAddress is true, from the
     * address typed into the form, then posts it. SaveCallback handles the result when the request
     * completes.
     */
    public final void saveProfile(boolean withoutAddress) {
        String str;
        String str2;
        String str3;
        String baseUrl;
        // Address fields are read up front even when withoutAddress is true; they are used only if
        // the address map is added below.
        String digitsOnly = HtmlFormatter.digitsOnly(binding.postalCodeEditText.getText().toString());
        String street = binding.streetEditText.getText().toString();
        String neighborhood = binding.neighborhoodEditText.getText().toString();
        String number = binding.numberEditText.getText().toString();
        String complement = binding.complementEditText.getText().toString();
        String city = binding.cityEditText.getText().toString();
        String state = binding.stateEditText.getText().toString();
        // Seven base entries. Nulls are replaced for gender, name and email, with gender falling
        // back to Gender.UNKNOWN's short name and name and email to "".
        Pair[] pairArr = new Pair[7];
        pairArr[0] = new Pair<>("client_id", HtmlFormatter.digitsOnly(this.customer.getDocument()));
        Gender gender = this.customer.getGender();
        if (gender != null) {
            str = gender.getShortName();
        } else {
            str = null;
        }
        if (str == null) {
            str = Gender.UNKNOWN.getShortName();
        }
        pairArr[1] = new Pair<>("gender", str);
        pairArr[2] = new Pair<>("person_type", "N");
        String name = this.customer.getName();
        if (name == null) {
            str2 = "";
        } else {
            str2 = name;
        }
        pairArr[3] = new Pair<>("name", str2);
        pairArr[4] = new Pair<>("birth_date", this.customer.parseBirthDate());
        String email = this.customer.getEmail();
        if (email == null) {
            str3 = "";
        } else {
            str3 = email;
        }
        pairArr[5] = new Pair<>("email", str3);
        pairArr[6] = new Pair<>("phone", HtmlFormatter.digitsOnly(this.customer.getPhoneNumber()));
        // Mutable so the optional address entry can be added.
        Map mutableMapOf = kotlin.collections.MapsKt.mutableMapOf(pairArr);
        if (!withoutAddress) {
            // The postal code is sent after digitsOnly and the other fields as typed, with the
            // state under federative_unit.
            mutableMapOf.put("address", kotlin.collections.MapsKt.mapOf(new Pair<>("postal_code", digitsOnly), new Pair<>("street", street), new Pair<>("neighborhood", neighborhood), new Pair<>("number", number), new Pair<>("complement", complement), new Pair<>("city", city), new Pair<>("federative_unit", state)));
        }

        // Handles the customer returned by the CRM after saving
        final class SaveCallback extends Lambda implements Function1 {
            SaveCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object result) {
                Customer savedCustomer = (Customer) result;
                Dialog progressDialog = com.google.gson.internal.b.a_4;
                if (progressDialog != null && progressDialog.isShowing()) {
                    Dialog shownDialog = com.google.gson.internal.b.a_4;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
                EditProfileActivity activity = EditProfileActivity.this;
                // A non-null result means success and replaces customer. completeLogin runs only
                // when an address was sent, so the withoutAddress save started by fetchCrmCustomer
                // keeps the user on this screen.
                if (savedCustomer != null) {
                    activity.customer = savedCustomer;
                    activity.populateViews();
                    if (!withoutAddress) {
                        EditProfileActivity.completeLogin(activity);
                    }
                } else {
                    Log.d("A", "Ocorreram erros ao salvar suas informa\u00e7\u00f5es, por favor tente novamente");
                    // The previous toast is cancelled and ViewBindings.currentToast replaced, so
                    // repeated failures show one message at a time.
                    Toast previousToast = ViewBindings.currentToast;
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    ViewBindings.currentToast = null;
                    Toast toast = Toast.makeText(activity,
                            "Ocorreram erros ao salvar suas informa\u00e7\u00f5es, por favor tente novamente", Toast.LENGTH_LONG);
                    ViewBindings.currentToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                }
                int stable = EditProfileActivity.$stable;
                // Runs on both paths; after a failure it refills the form from the unchanged
                // customer.
                activity.populateViews();
                return Unit.INSTANCE;
            }
        }

        SaveCallback callback = new SaveCallback();
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        // With no module or URL the base is "", so the request goes to the bare path "/user".
        if (crmModule == null || (baseUrl = crmModule.getMercafacilV1Url()) == null) {
            baseUrl = "";
        }
        String url = baseUrl.concat("/user");
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject(Map) wraps the nested address map as a JSON object, giving a body of the
            // form {"user": {...}}. A JSONException is rethrown unchecked through sneakyThrow.
            jsonObject.put("user", new JSONObject(mutableMapOf));
        } catch (JSONException exception) {
            throw sneakyThrow(exception);
        }
        CRMModule crmModule2 = BrandMarketCache.getCrmModule();
        // The token is null when no CRM module is configured. CustomerFetchCallback is given
        // SaveCallback to call with the result.
        ApiCaller.send(HtmlFormatter.buildRequest(8, HttpMethod.POST, url, crmModule2 != null ? crmModule2.getToken() : null, jsonObject.toString()), new CustomerFetchCallback(callback));
    }

    /**
     * Asks for a club password only when the CRM module uses one; otherwise the callback runs at
     * once with null.
     */
    public final void showPasswordDialog(CreateCrmPersonCallback createCrmPersonCallback) {
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        if (crmModule != null ? crmModule.getUsesPassword() : false) {
            EditText editText = new EditText(this);
            editText.setHint(getString(R.string.password_6_digits_hint));
            // Each field holds at most 6 characters. Input type 18 is TYPE_CLASS_NUMBER (2)
            // combined with TYPE_NUMBER_VARIATION_PASSWORD (0x10), so entry is numeric and masked.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            editText.setInputType(18);
            EditText editText2 = new EditText(this);
            editText2.setHint(getString(R.string.password_confirm));
            editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            editText2.setInputType(18);
            LinearLayout linearLayout = new LinearLayout(this);
            // 1 is LinearLayout.VERTICAL, which stacks the password field above its confirmation.
            linearLayout.setOrientation(1);
            linearLayout.addView(editText);
            linearLayout.addView(editText2);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.club_password_hint);
            // The confirm listener receives both fields, this activity and the callback. Cancel
            // has no listener, so the dialog just closes and this code never invokes the callback.
            builder.setPositiveButton(R.string.continue_label, new DialogConfirmClickListener(editText, editText2, this, createCrmPersonCallback));
            builder.setNegativeButton(R.string.cancel, null);
            AlertDialog create = builder.create();
            // 8 dp converted to pixels is used as spacing on all four sides of the dialog's view.
            int dpToPx = DimensionUtil.dpToPx(this, 8);
            create.setView(linearLayout, dpToPx, dpToPx, dpToPx, dpToPx);
            create.show();
            return;
        }
        createCrmPersonCallback.invoke(null);
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Maps CRMCompany ordinals to the case numbers fetchCrmCustomer branches on: 1 for IZIO, 2 for
     * ZOOMBOX, 0 for any other constant.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$caltanor$core$enums$CRMCompany;

        static {
            // Sized by the enum's length at run time. Each NoSuchFieldError catch lets the table
            // load even if that constant is absent, leaving that case unmapped.
            int[] mapping = new int[CRMCompany.values().length];
            try {
                mapping[CRMCompany.IZIO.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[CRMCompany.ZOOMBOX.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            $SwitchMap$com$caltanor$core$enums$CRMCompany = mapping;
        }
    }
}
