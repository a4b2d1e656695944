/*
 * Runs the club (CRM) login screen: it binds the layout, masks the CPF and phone fields, and
 * adapts the form to the CRMCompany of the cached CRM module. Taps on the access and register
 * buttons call accessCRM and registerCRM. These pick a login flow by company and send asynchronous
 * requests through ApiCaller, with handler objects that report back to this activity. A successful
 * login ends in completeLogin, which writes the logged-in flag and the user's CPF to LocalStorage
 * and replaces this screen with the offers activity. The registering and propzCustomer fields
 * carry state between taps and decide whether a tap logs in, looks a customer up, or opens profile
 * editing.
 */
package com.caltanor.core.activities.crm;

import android.content.Intent;
import com.caltanor.core.AppEnvironment;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import actions.RulesClickAction;


import base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.ServiceLocator;
import com.caltanor.core.activities.EditProfileActivity;
import com.caltanor.core.enums.CRMCompany;
import com.caltanor.core.model.AppNotice;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.brand.Module;
import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.model.crm.CustomerCRMPropz;
import com.caltanor.core.model.crm.CustomerCRMZoombox;

import support.AppConfig;

import app.ui.binding.LoginCrmBinding;

import app.checkout.AppNoticeDialog;

import focus.PhoneFocusListener;

import http.HttpMethod;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import links.PrivacyPolicyClickAction;
import links.UseTermsClickAction;

import app.listeners2.DialogClickListener;
import listeners.DismissClickListener;
import app.listeners2.FocusChangeListener;
import listeners.OkClickListener;

import app.crm.callbacks.AppNoticeDialogCallback;
import app.crm.callbacks.LoginResultCallback;
import app.crm.callbacks.LoginDialogHandler;
import app.crm.callbacks.CustomerLookupCallback;
import app.crm.callbacks.ZoomboxFormOpener;

import app.mask.MaskingTextWatcher;

import caltanor.fgl.com.maerainha.R;

import network.ApiCaller;
import network.ClickSpan;
import network.HtmlFormatter;

import org.json.JSONObject;

import api.MarketApi;

import app.crm2.AnalyticsLogger;
import services.ClubLoginHandler;
import services.LoyaltyHandler;
import services.PersonExistsHandler;
import app.crm2.CrmApiClient;
import services.ZoomboxFormOptionsHandler;
import services.ZoomboxLoginHandler;

import settings.LocalStorage;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;

import app.tabs.MainTabs;

import app.ui.ViewBindings;

import validation.CpfValidator;

/**
 * Screen state lives in public fields, so the callback and listener objects that are given this
 * activity can read and change it.
 */
public final class LoginCRMActivity extends BaseActivity {
    /**
     * Set once in onCreate from the views looked up there; every other method reaches the views
     * through it.
     */
    public LoginCrmBinding binding;

    /**
     * Taken from ServiceLocator in onCreate; every write checks it for null and skips the write
     * when it is absent.
     */
    public LocalStorage storage;

    /**
     * Current customer, captured in onCreate; validateInputs copies the typed phone and CPF into
     * it when it is not null.
     */
    public Customer customer;

    /**
     * Null until a customer is found. In the ordinal-0 branch of accessCRM, a null value sends a
     * CPF-only lookup first. A set value lets the next tap run the phone-and-CPF lookup that logs
     * in.
     */
    public CustomerCRMPropz propzCustomer;

    /**
     * When true, the login branches for ordinals 1 to 3 skip their login request; for ordinals 1
     * and 2 a valid form then opens EditProfileActivity instead. Within this class only retryEnter
     * writes it, setting it to false.
     */
    public boolean registering;

    /** The app's preferences, as the login callbacks write them. */
    public PreferencesStore preferences;

    /** Read by the shared listeners before they act on this screen; carries no value. */
    public static final int defaultFlags = 0;

    /** completeLogin under the name the login callbacks use. */
    public static final void saveLoginAndOpenHome(LoginCRMActivity activity, String cpf) {
        completeLogin(activity, cpf);
    }

    public final FocusChangeListener cpfFocusListener = new FocusChangeListener(this, 1);

    /**
     * Decides what happens when a CPF is not known to the club. If registration is enabled, the
     * form switches to sign-up mode; getEnableRegistering counts as enabled unless it is exactly
     * Boolean.FALSE, so null also enables it. Otherwise the module's registration link opens, and
     * failing that a toast names the club. Nothing happens when no CRM module is cached. This
     * method does not set registering itself, and retryEnter reverses its view changes.
     */
    public static final void handleRegistrationState(LoginCRMActivity activity) {
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        if (crmModule != null) {
            if (!Intrinsics.areEqual(crmModule.getEnableRegistering(), Boolean.FALSE)) {
                LoginCrmBinding binding = activity.binding;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE: the phone field appears, the
                // password field leaves the layout, and the access button is relabelled for
                // sign-up.
                binding.phoneEditText.setVisibility(0);
                binding.passwordEditText.setVisibility(8);
                binding.btnAccess.setText(R.string.cadastrar);
                binding.btnRetryEnter.setVisibility(0);
            } else if (crmModule.getRegistrationLink() != null) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(crmModule.getRegistrationLink())));
            } else {
                String unregisteredString = "CPF n\u00e3o cadastrado no " + crmModule.getClubName();
                Log.d("A", String.valueOf(unregisteredString));
                // The shared ViewBindings.currentToast is cancelled and replaced, so a new message
                // never waits behind an older one; duration 1 is Toast.LENGTH_LONG.
                Toast previousToast = ViewBindings.currentToast;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                ViewBindings.currentToast = null;
                Toast toast = Toast.makeText(activity, unregisteredString, 1);
                ViewBindings.currentToast = toast;
                if (toast != null) {
                    toast.show();
                }
            }
        }
    }

    /**
     * Shared by saveLoginAndOpenHome and by the ordinal-3 and ordinal-4 branches of accessCRM.
     * Both storage writes are skipped when storage is null, but the navigation to the offers
     * screen still happens.
     */
    public static final void completeLogin(LoginCRMActivity activity, String cpf) {
        LocalStorage preferencesStore = activity.storage;
        if (preferencesStore != null) {
            preferencesStore.putBoolean("IS_CRM_LOGGED", Boolean.TRUE);
        }
        LocalStorage preferencesStore2 = activity.storage;
        if (preferencesStore2 != null) {
            preferencesStore2.putString("CRM_USER_ID", cpf);
        }
        Class homeActivity = BrandMarketCache.getOffersActivity();
        Intent intent = new Intent(activity, homeActivity);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing offers activity in the task
        // is brought forward and the activities above it are closed; finish() then removes this
        // screen too.
        intent.setFlags(67108864);
        intent.putExtra("USER_CPF", cpf);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Asks the CRM API whether a person exists for the CPF. PersonExistsHandler parses the reply
     * and passes it to a LoginDialogHandler bound to this activity and the cleaned CPF.
     */
    public final void verifyPersonExists(String cpf) {
        // The field holds masked text, so only the digits are kept: "123.456.789-09" becomes
        // "12345678909".
        String cpfClean = HtmlFormatter.digitsOnly(cpf);
        com.google.gson.internal.b.u(this);
        LoginDialogHandler callback = new LoginDialogHandler(this, cpfClean);
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        String apiHost;
        // With no module or no base URL, the host falls back to the empty string, which leaves
        // just the path "/PessoaRest/api/Pessoa/VerificarPessoaExiste/token" as the request URL.
        if (crmModule == null || (apiHost = crmModule.getBaseURL()) == null) {
            apiHost = "";
        }
        String methodSel = apiHost.concat("/PessoaRest/api/Pessoa/VerificarPessoaExiste/token");
        // The body is a one-key JSON object, for example {"cod_cpf":"12345678909"}. The module's
        // token, or null when there is no module, goes to buildRequest alongside it.
        String bodyWithToken = new JSONObject(MapsKt.mapOf(new Pair<>("cod_cpf", cpfClean))).toString();
        CRMModule crmModule2 = BrandMarketCache.getCrmModule();
        ApiCaller.enqueue(HtmlFormatter.buildRequest(methodSel, crmModule2 != null ? crmModule2.getToken() : null, bodyWithToken),
                new PersonExistsHandler(callback));
    }

    /**
     * Loads the Zoombox sign-up form options, but only when a Zoombox module with registration not
     * disabled is cached; otherwise it does nothing. ZoomboxFormOptionsHandler passes the reply to
     * a ZoomboxFormOpener bound to this activity.
     */
    public final void fetchZoomboxFormOptions() {
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        if (crmModule != null && !Intrinsics.areEqual(crmModule.getEnableRegistering(), Boolean.FALSE)
                && crmModule.getCompany() == CRMCompany.ZOOMBOX) {
            com.google.gson.internal.b.u(this);
            ZoomboxFormOpener callback = new ZoomboxFormOpener(this);
            CoreApplication.Companion companion = CoreApplication.Companion;
            AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
            // checkNotNull throws when AppEnvironment has no appConfig, so this needs the app
            // configuration to be loaded already.
            Intrinsics.checkNotNull(config);
            AppConfig config2 = AppEnvironment.Companion.getInstance().appConfig;
            Intrinsics.checkNotNull(config2);
            // The URL is apiUrl plus "/zoombox/form_options?brand_id=" and the brand id; for brand
            // 7 it ends in "/zoombox/form_options?brand_id=7". The method is GET and there is no
            // body.
            ApiCaller.enqueue(HtmlFormatter.buildRequest(config2.apiUrl + "/zoombox/form_options?brand_id=" + config.brandId,
                    HttpMethod.GET, null, 6), new ZoomboxFormOptionsHandler(callback));
        }
    }

    /**
     * Click handler for the access button. It dispatches on the ordinal of the module's
     * CRMCompany, so reordering that enum's constants changes which flow runs. Each branch starts
     * from the CPF with its mask stripped. Without a cached module the tap does nothing.
     */
    public final void accessCRM(View view) {
        String cpf = HtmlFormatter.digitsOnly(binding.cpfEditText.getText().toString());
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        if (crmModule != null) {
            CRMCompany company = crmModule.getCompany();
            switch (company.ordinal()) {
                // Ordinal 0 requires the terms checkbox. It then looks the customer up by CPF
                // alone or, once propzCustomer is set, by CPF and phone to log in.
                case 0: {
                    if (binding.termsCheckBox.isChecked()) {
                        CustomerCRMPropz customerCrm = this.propzCustomer;
                        CrmApiClient apiClient = CrmApiClient.INSTANCE;
                        // The CPF-only lookup runs when no customer is held and the CPF passes
                        // CpfValidator; CustomerLookupCallback receives its result.
                        if (customerCrm == null && cpf.length() > 0 && CpfValidator.isValid(cpf)) {
                            apiClient.findCustomer(cpf, null, new CustomerLookupCallback(this, cpf));
                        } else if (validateInputs()) {
                            String cpf2 = HtmlFormatter.digitsOnly(binding.cpfEditText.getText().toString());
                            // Stores the found customer, then repeats completeLogin's steps
                            // inline. A non-null errorMessage leaves the screen unchanged and
                            // shows no message.
                            Function2<CustomerCRMPropz, String, Unit> callback = (customerFound, errorMessage) -> {
                                if (errorMessage == null) {
                                    LoginCRMActivity activity = LoginCRMActivity.this;
                                    activity.propzCustomer = customerFound;
                                    LocalStorage preferencesStore = activity.storage;
                                    if (preferencesStore != null) {
                                        preferencesStore.putBoolean("IS_CRM_LOGGED", Boolean.TRUE);
                                    }
                                    LocalStorage preferencesStore2 = activity.storage;
                                    if (preferencesStore2 != null) {
                                        preferencesStore2.putString("CRM_USER_ID", HtmlFormatter.digitsOnly(cpf2));
                                    }
                                    Class homeActivity = BrandMarketCache.getOffersActivity();
                                    Intent intent = new Intent(activity, homeActivity);
                                    intent.setFlags(67108864);
                                    intent.putExtra("USER_CPF", HtmlFormatter.digitsOnly(cpf2));
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                                return Unit.INSTANCE;
                            };
                            // The phone digits travel with the CPF here, unlike the first lookup,
                            // which passes null for the phone.
                            apiClient.findCustomer(cpf2, HtmlFormatter.digitsOnly(binding.phoneEditText.getText().toString()), callback);
                        }
                        break;
                    }
                    // An unchecked terms box stops the tap and shows this long toast, replacing
                    // any toast still on screen through ViewBindings.currentToast.
                    Log.d("A",
                            "Voc\u00ea precisa concordar com o regulamento, pol\u00edtica de privacidade, termos e condi\u00e7\u00f5es de uso para continuar.");
                    Toast previousToast = ViewBindings.currentToast;
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    ViewBindings.currentToast = null;
                    Toast toast = Toast.makeText(this,
                            "Voc\u00ea precisa concordar com o regulamento, pol\u00edtica de privacidade, termos e condi\u00e7\u00f5es de uso para continuar.",
                            1);
                    ViewBindings.currentToast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                    break;
                }
                // Ordinal 1: a valid CPF outside sign-up mode triggers a loyalty lookup; in
                // sign-up mode a valid form opens profile editing.
                case 1: {
                    if (!registering && CpfValidator.isValid(cpf)) {
                        String cpfClean = HtmlFormatter.digitsOnly(cpf);
                        com.google.gson.internal.b.u(this);
                        LoginResultCallback callback = new LoginResultCallback(this, cpfClean);
                        CRMModule crmModule2 = BrandMarketCache.getCrmModule();
                        String mercafacilV1Url;
                        if (crmModule2 == null || (mercafacilV1Url = crmModule2.getMercafacilV1Url()) == null) {
                            mercafacilV1Url = "";
                        }
                        // The URL is the module's getMercafacilV1Url value (empty if missing) plus
                        // "/loyalty/" and the CPF digits; for "12345678909" it ends in
                        // "/loyalty/12345678909".
                        String loyaltyUrl = mercafacilV1Url + "/loyalty/" + HtmlFormatter.digitsOnly(cpfClean);
                        CRMModule crmModule3 = BrandMarketCache.getCrmModule();
                        ApiCaller.enqueue(HtmlFormatter.buildRequest(14, null, loyaltyUrl,
                                crmModule3 != null ? crmModule3.getToken() : null, null), new LoyaltyHandler(callback));
                    } else if (validateInputs()) {
                        String cpfClean = HtmlFormatter.digitsOnly(binding.cpfEditText.getText().toString());
                        Intent intent = new Intent(this, EditProfileActivity.class);
                        intent.putExtra("USER_CPF", cpfClean);
                        startActivity(intent);
                    }
                    break;
                }
                // Ordinal 2 splits the same way as ordinal 1, but its login step is
                // verifyPersonExists.
                case 2: {
                    if (!registering && CpfValidator.isValid(cpf)) {
                        crmModule.getUsesPassword();
                        verifyPersonExists(cpf);
                    } else if (validateInputs()) {
                        String cpfClean = HtmlFormatter.digitsOnly(binding.cpfEditText.getText().toString());
                        Intent intent = new Intent(this, EditProfileActivity.class);
                        intent.putExtra("USER_CPF", cpfClean);
                        startActivity(intent);
                    }
                    break;
                }
                // Ordinal 3 posts the CPF and password to the Zoombox login endpoint. In sign-up
                // mode, or with an invalid CPF, the tap does nothing.
                case 3: {
                    String password = binding.passwordEditText.getText().toString();
                    if (!registering && CpfValidator.isValid(cpf)) {
                        Function2<CustomerCRMZoombox, String, Unit> zoomboxCallback = (zoomboxCustomer, status) -> {
                            LoginCRMActivity activity = LoginCRMActivity.this;
                            // Success needs both a null status and a customer; the full name is
                            // stored as CRM_USER_NAME before completeLogin runs. Any status other
                            // than "451" or "400" gives no feedback.
                            if (status == null && zoomboxCustomer != null) {
                                LocalStorage preferencesStore = activity.storage;
                                if (preferencesStore != null) {
                                    preferencesStore.putString("CRM_USER_NAME", zoomboxCustomer.getFullName());
                                }
                                LoginCRMActivity.completeLogin(activity, cpf);
                            } else if (Intrinsics.areEqual(status, "451")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                                        R.style.AppCompatAlertDialogStyle);
                                builder.setTitle(R.string.warning);
                                builder.setMessage(R.string.zoombox_register_message);
                                builder.setPositiveButton(R.string.yes, new DialogClickListener(activity, 1));
                                builder.setNegativeButton(R.string.cancel, new DismissClickListener(3));
                                // -2 is DialogInterface.BUTTON_NEGATIVE and -7829368 is
                                // Color.GRAY, so only the cancel label is greyed.
                                builder.show().getButton(-2).setTextColor(-7829368);
                            } else if (Intrinsics.areEqual(status, "400")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                                        R.style.AppCompatAlertDialogStyle);
                                builder.setTitle(R.string.alert_somenthing_wrong);
                                builder.setMessage(R.string.wrong_password);
                                builder.setPositiveButton(R.string.ok, new OkClickListener(2));
                                builder.show();
                            }
                            return Unit.INSTANCE;
                        };
                        CoreApplication.Companion companion = CoreApplication.Companion;
                        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
                        Intrinsics.checkNotNull(config);
                        String loginUrl = config.apiUrl + "/zoombox/login";
                        AppConfig config2 = AppEnvironment.Companion.getInstance().appConfig;
                        Intrinsics.checkNotNull(config2);
                        // Example body: CPF "12345678909", password "abc" and brand 7 give the
                        // keys login "12345678909", senha "abc" and brand_id 7.
                        Pair[] params = new Pair[3];
                        params[0] = new Pair<>("login", cpf);
                        params[1] = new Pair<>("senha", password);
                        Integer brandId = config2.brandId;
                        params[2] = new Pair<>("brand_id", brandId);
                        Map paramsMap = MapsKt.mapOf(params);
                        String bodyWithToken = new JSONObject(paramsMap).toString();
                        ApiCaller.enqueue(HtmlFormatter.buildRequest(loginUrl, HttpMethod.POST, bodyWithToken, 4),
                                new ZoomboxLoginHandler(zoomboxCallback));
                    }
                    break;
                }
                // Ordinal 4 sends any non-blank CPF without a CpfValidator check. The club
                // endpoint's answer, read by ClubLoginHandler, decides whether the CPF is known.
                case 4: {
                    if (!StringsKt.isBlank(cpf)) {
                        Function1<Boolean, Unit> clubCallback = found -> {
                            LoginCRMActivity activity = LoginCRMActivity.this;
                            // A found CPF logs in; otherwise an AppNoticeDialog shows the
                            // not_found_register text.
                            if (found) {
                                LoginCRMActivity.completeLogin(activity, cpf);
                            } else {
                                String message = activity.getString(R.string.not_found_register);
                                AppNotice notice = new AppNotice(message, false, null);
                                new AppNoticeDialog(activity, notice).show();
                            }
                            return Unit.INSTANCE;
                        };
                        Pair[] credentials = new Pair[2];
                        // Fallback credentials used when the CRM module does not provide them
                        CRMModule crmModule2 = BrandMarketCache.getCrmModule();
                        String username;
                        // The module's token and secret are sent as username and password. Each
                        // falls back to a fixed value when the module or that field is null.
                        if (crmModule2 == null || (username = crmModule2.getToken()) == null) {
                            username = "club-user";
                        }
                        credentials[0] = new Pair<>("username", username);
                        CRMModule crmModule3 = BrandMarketCache.getCrmModule();
                        String secret;
                        if (crmModule3 == null || (secret = crmModule3.getSecret()) == null) {
                            secret = "CRM_SECRET_PLACEHOLDER";
                        }
                        credentials[1] = new Pair<>("password", secret);
                        // The body holds only username and password; the CPF is not sent in it but
                        // is given to ClubLoginHandler.
                        String bodyWithToken = new JSONObject(MapsKt.mapOf(credentials)).toString();
                        CRMModule crmModule4 = BrandMarketCache.getCrmModule();
                        String apiHost;
                        if (crmModule4 == null || (apiHost = crmModule4.getBaseURL()) == null) {
                            apiHost = "http://crm-club.example:8001";
                        }
                        // The request goes to the base URL plus "/login"; a missing base URL is
                        // replaced by a fixed host.
                        ApiCaller.enqueue(HtmlFormatter.buildJsonRequest(12, HttpMethod.POST, apiHost.concat("/login"), bodyWithToken, null),
                                new ClubLoginHandler(cpf, clubCallback));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Builds the view binding by hand, wires the input masks and listeners, sets up the bottom
     * tabs, and then shapes the form for the cached CRMCompany.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.login_crm_activity, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null the exception at
        // the end names the first absent view. Because the checks are nested, every listed view
        // must exist in login_crm_activity.
        int missingId = R.id.bottomTabMenu;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.bottomTabMenu);
        if (tabLayout != null) {
            missingId = R.id.btnAccess;
            Button btnAccess = (Button) ViewBindings.findChildViewById(inflate, R.id.btnAccess);
            if (btnAccess != null) {
                missingId = R.id.btnRetryEnter;
                TextView btnRetry = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnRetryEnter);
                if (btnRetry != null) {
                    missingId = R.id.cpfEditText;
                    EditText cpfField = (EditText) ViewBindings.findChildViewById(inflate, R.id.cpfEditText);
                    if (cpfField != null) {
                        missingId = R.id.ellipsisImageView;
                        ImageView ellipsisImageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ellipsisImageView);
                        if (ellipsisImageView != null) {
                            missingId = R.id.loadingTabBar;
                            ProgressBar loadingTabBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingTabBar);
                            if (loadingTabBar != null) {
                                missingId = R.id.passwordEditText;
                                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.passwordEditText);
                                if (editText != null) {
                                    missingId = R.id.phoneEditText;
                                    EditText phoneEditText = (EditText) ViewBindings.findChildViewById(inflate, R.id.phoneEditText);
                                    if (phoneEditText != null) {
                                        missingId = R.id.register_button;
                                        Button registerButton = (Button) ViewBindings.findChildViewById(inflate, R.id.register_button);
                                        if (registerButton != null) {
                                            missingId = R.id.termsCheckBox;
                                            CheckBox termsCheckBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.termsCheckBox);
                                            if (termsCheckBox != null) {
                                                missingId = R.id.termsContainer;
                                                ConstraintLayout termsContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.termsContainer);
                                                if (termsContainer != null) {
                                                    missingId = R.id.termsTextView;
                                                    TextView termsTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.termsTextView);
                                                    if (termsTextView != null) {
                                                        missingId = R.id.textViewsContainer;
                                                        LinearLayout textViewsContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.textViewsContainer);
                                                        if (textViewsContainer != null) {
                                                            // ellipsisImageView and textViewsContainer are only
                                                            // checked for presence; they are not passed into
                                                            // LoginCrmBinding.
                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                            this.binding = new LoginCrmBinding(root, btnAccess, btnRetry, cpfField, loadingTabBar, editText, phoneEditText, registerButton, termsCheckBox, termsContainer, termsTextView);
                                                            setContentView(root);

                                                            // Set before any listener is attached; storage may
                                                            // still be null, and completeLogin and the other
                                                            // writers tolerate that.
                                                            this.storage = ServiceLocator.Companion.getStorage();
                                                            this.preferences = CoreApplication.getDatabase();

                                                            this.customer = Customer.Companion.getCurrent();
                                                            // A CPF handed over (after a club sign-up) is typed in for the customer.
                                                            String userCpf = getIntent().getStringExtra("USER_CPF");
                                                            // This runs before the mask watcher is added, so the
                                                            // extra's value is written unmasked; later readers
                                                            // strip non-digits anyway.
                                                            if (userCpf != null) {
                                                                binding.cpfEditText.setText(userCpf);
                                                            }

                                                            binding.cpfEditText.setOnFocusChangeListener(this.cpfFocusListener);

                                                            EditText cpfEditText = binding.cpfEditText;
                                                            // The mask shows CPF digits as 000.000.000-00, so
                                                            // 12345678909 appears as "123.456.789-09"; every
                                                            // reader of the field strips it back with
                                                            // HtmlFormatter.digitsOnly.
                                                            cpfEditText.addTextChangedListener(new MaskingTextWatcher("[000].[000].[000]-[00]",
                                                                    kotlin.collections.EmptyList.INSTANCE, 1, cpfEditText));
                                                            EditText phoneField = binding.phoneEditText;
                                                            // The phone mask shows 11 digits, so 11987654321
                                                            // appears as "(11) 9 8765-4321".
                                                            phoneField.addTextChangedListener(new MaskingTextWatcher("([00]) [0] [0000]-[0000]",
                                                                    kotlin.collections.EmptyList.INSTANCE, 1, phoneField));
                                                            binding.phoneEditText.setOnFocusChangeListener(new PhoneFocusListener(this, 1));

                                                            // Loads the brand's custom reviews, with brandId
                                                            // from appConfig; AppNoticeDialogCallback, built
                                                            // with this activity, receives the result.
                                                            MarketApi api = services.ServiceLocator.INSTANCE.getApi();
                                                            AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
                                                            Intrinsics.checkNotNull(config);
                                                            api.loadCustomReviews(config.brandId, null, null, new AppNoticeDialogCallback(this));
                                                            // MainTabs.flipbooksEnabled is a static flag. It is
                                                            // set before the tabs are built, only when the brand
                                                            // has the FLIPBOOKS module, and is never cleared
                                                            // here.
                                                            if (BrandMarketCache.hasBrandModule(Module.FLIPBOOKS)) {
                                                                MainTabs.flipbooksEnabled = true;
                                                            }

                                                            // The bottom menu is set up and shown with tab 0
                                                            // selected, and the loading bar is hidden.
                                                            TabLayout bottomTabMenu = (TabLayout) findViewById(R.id.bottomTabMenu);
                                                            MainTabs.setup(this, bottomTabMenu);
                                                            bottomTabMenu.setVisibility(0);
                                                            MainTabs.selectTab(getApplicationContext(), 0, bottomTabMenu);
                                                            ProgressBar loadingTabBarView = (ProgressBar) findViewById(R.id.loadingTabBar);
                                                            loadingTabBarView.setVisibility(8);
                                                            binding.loadingTabBar.setVisibility(8);

                                                            CRMModule crmModule = BrandMarketCache.getCrmModule();
                                                            if (crmModule != null) {
                                                                CRMCompany company = crmModule.getCompany();
                                                                switch (company) {
                                                                    // PROPZ shows the terms container and turns the
                                                                    // rules, privacy policy and use terms labels inside
                                                                    // the formatted terms text into click targets.
                                                                    case PROPZ: {
                                                                        binding.termsContainer.setVisibility(0);
                                                                        Pair[] links = new Pair[3];
                                                                        String rules = getString(R.string.rules);
                                                                        links[0] = new Pair<>(rules, new RulesClickAction(this, 4));
                                                                        String privacyPolicy = getString(R.string.privacy_policy);
                                                                        Locale locale = Locale.getDefault();
                                                                        // The privacy policy label is lowercased with the
                                                                        // default locale, and it is searched for in that
                                                                        // form inside the terms text.
                                                                        String lowerCase = privacyPolicy.toLowerCase(locale);
                                                                        links[1] = new Pair<>(lowerCase, new PrivacyPolicyClickAction(this, 6));
                                                                        String useTerms = getString(R.string.use_terms);
                                                                        links[2] = new Pair<>(useTerms, new UseTermsClickAction(this, 6));
                                                                        List<Pair> list = CollectionsKt.listOf(links);

                                                                        Object[] formatArgs = new Object[1];
                                                                        CRMModule crmModule2 = BrandMarketCache.getCrmModule();
                                                                        formatArgs[0] = crmModule2 != null ? crmModule2.getClubName() : null;
                                                                        // The club name, or null without a module, is the
                                                                        // single format argument of
                                                                        // propz_terms_buttons_text.
                                                                        String termsText = getString(R.string.propz_terms_buttons_text, formatArgs);
                                                                        binding.termsTextView.setText(termsText);

                                                                        TextView termsSpannable = binding.termsTextView;
                                                                        CharSequence spannedText = termsSpannable.getText();
                                                                        SpannableString spannableText = new SpannableString(spannedText);
                                                                        // Make each link label inside the terms text clickable
                                                                        for (Pair pair : list) {
                                                                            ClickSpan clickSpan = new ClickSpan(termsSpannable, pair);
                                                                            String label = (String) pair.getFirst();
                                                                            // Each label's first case-sensitive occurrence in
                                                                            // the shown text bounds its span. A label that is
                                                                            // absent yields index -1, which setSpan does not
                                                                            // accept, so every label must appear in the
                                                                            // formatted string.
                                                                            int startIndex = StringsKt.indexOf(termsSpannable.getText().toString(), label, 0, false);
                                                                            spannableText.setSpan(clickSpan, startIndex, label.length() + startIndex, 33);
                                                                        }
                                                                        // LinkMovementMethod delivers touches on the text to
                                                                        // the ClickSpan objects, and the SPANNABLE buffer
                                                                        // type keeps the spans attached to the text that is
                                                                        // set.
                                                                        termsSpannable.setMovementMethod(LinkMovementMethod.getInstance());
                                                                        termsSpannable.setText(spannableText, TextView.BufferType.SPANNABLE);
                                                                        break;
                                                                    }
                                                                    // ZOOMBOX shows the password field and the register
                                                                    // button and hides the checkbox and terms text,
                                                                    // while the terms container itself stays visible.
                                                                    case ZOOMBOX: {
                                                                        binding.passwordEditText.setVisibility(0);
                                                                        binding.registerButton.setVisibility(0);
                                                                        binding.termsCheckBox.setVisibility(8);
                                                                        binding.termsTextView.setVisibility(8);
                                                                        break;
                                                                    }
                                                                    // EXTRABOM hides the password field, the register
                                                                    // button and the whole terms container.
                                                                    case EXTRABOM: {
                                                                        binding.passwordEditText.setVisibility(8);
                                                                        binding.registerButton.setVisibility(8);
                                                                        binding.termsContainer.setVisibility(8);
                                                                        break;
                                                                    }
                                                                    // Any other company, IZIO included, only hides the
                                                                    // terms container.
                                                                    default: {
                                                                        binding.termsContainer.setVisibility(8);
                                                                        break;
                                                                    }
                                                                }
                                                            }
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
        // Reached only when a required view is missing; getResourceName turns missingId into that
        // view's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Click handler for the register button. ZOOMBOX fetches the sign-up form options, and IZIO
     * opens EditProfileActivity with the CPF digits, which may be empty. Every other company, or a
     * missing module, does nothing.
     */
    public final void registerCRM(View view) {
        CRMModule crmModule = BrandMarketCache.getCrmModule();
        if (crmModule != null) {
            CRMCompany company = crmModule.getCompany();
            if (company != null) {
                switch (company) {
                    case ZOOMBOX:
                        fetchZoomboxFormOptions();
                        break;
                    case IZIO: {
                        String cpf = HtmlFormatter.digitsOnly(binding.cpfEditText.getText().toString());
                        Intent intent = new Intent(this, EditProfileActivity.class);
                        intent.putExtra("USER_CPF", cpf);
                        startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final void onCustomerUpdated(Customer customer) {
        // The argument is ignored: the phone comes from Customer.Companion.getCurrent() and
        // overwrites whatever is in the phone field.
        String phoneNumber = Customer.Companion.getCurrent().getPhoneNumber();
        binding.phoneEditText.setText(phoneNumber);
    }

    // Both the phone number and the CPF must be filled in and valid
    public final boolean validateInputs() {
        // Counts the fields that pass. An empty phone starts the count at 1 and a non-empty one at
        // 2, and a failing CPF takes one away, so only 2 means both passed. An empty phone with a
        // valid CPF gives 1 (false), phone "11987654321" with an invalid CPF gives 1 (false), and
        // both filled and valid give 2 (true).
        String phoneNumber = HtmlFormatter.digitsOnly(binding.phoneEditText.getText().toString());
        int correctCount;
        if (phoneNumber.length() == 0) {
            correctCount = 1;
        } else {
            Customer currentCustomer = customer;
            if (currentCustomer != null) {
                // The phone is checked only for being non-empty after stripping. It is written to
                // the customer even when the CPF check then fails.
                currentCustomer.updatePhoneNumber(phoneNumber);
            }
            correctCount = 2;
        }
        String cpf = HtmlFormatter.digitsOnly(binding.cpfEditText.getText().toString());
        if (cpf.length() != 0 && CpfValidator.isValid(cpf)) {
            Customer currentCustomer = customer;
            if (currentCustomer != null) {
                // A valid CPF is stored as the customer's document whatever the phone result was.
                currentCustomer.setDocument(cpf);
            }
        } else {
            correctCount--;
        }
        return correctCount == 2;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the screen view on every resume, so returning from another screen is counted again.
        AnalyticsLogger.logScreenView(this, "tela_login_clube");
    }

    /**
     * Click handler for the retry button: it undoes handleRegistrationState's view changes and
     * leaves sign-up mode, so the next access tap takes the login path again.
     */
    public final void retryEnter(View view) {
        binding.phoneEditText.setVisibility(8);
        binding.btnAccess.setText(R.string.acessar);
        // Visibility 4 is View.INVISIBLE, so the retry button disappears but keeps its space,
        // whereas the phone field becomes GONE.
        binding.btnRetryEnter.setVisibility(4);
        registering = false;
    }
}
