/*
 * Runs the screen where a customer enters a CEP or asks for drive-thru locations, then picks a
 * market and a delivery method before the products screen opens. onCreate binds the views,
 * registers an in-app update listener, starts loading the brand and clears any market and delivery
 * method chosen earlier. onResume checks for updates again and selects a bottom tab. Both search
 * entry points first pass an age gate. A single market found goes straight to selectMarket, which
 * may ask for a delivery type or a person type before requestDeliveryMethods; its callback shows a
 * delivery-method dialog, the address dialog or the products screen. State is shared through
 * singletons such as ClientAddresss, BrandMarketCache, Cart and CurrentOrder, and through the
 * preference key CURRENT_MARKET_V20.
 */
package com.caltanor.core.activities;

import android.annotation.SuppressLint;
import com.caltanor.core.AppEnvironment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.AlertMessageLog;

import app.listeners2.ActionClickListener;
import app.listeners2.AddressConfirmer;
import app.listeners2.AddressDismissListener;
import addressflow.AppUpdateCallback;
import addressflow.AppUpdateStateListener;
import addressflow.BrandLoadedCallback;
import addressflow.ClickActionLambda;
import app.listeners2.DeliveryMethodSelector;
import addressflow.DrivethruLocationsCallback;
import addressflow.MarketClickListener;
import addressflow.ResumeUpdateListener;

import app.crm2.AnalyticsLogger;

import api.MarketApi;

import appupdate.AppUpdateManager;
import appupdate.AppUpdateManagerFactory;
import appupdate.AppUpdateManagerImpl;
import appupdate.UpdateContext;

import base.BaseActivity;

import app.listeners3.DispatchListener;
import app.listeners3.MultiListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.activities.crm.LoginCRMActivity;
import com.caltanor.core.enums.DeliveryType;
import com.caltanor.core.enums.PersonType;
import com.caltanor.core.mercacrm.activities.MercaCRMLoginWebViewActivity;
import com.caltanor.core.model.BrandCRM;
import com.caltanor.core.model.BrandCustomer;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.Neighborhood;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.products.activities.ProductsActivity;
import com.caltanor.core.products.activities.ProductsActivityV2;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;

import app.crm.AlertDialogs;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;

import support.AppConfig;

import app.ui.binding.AddressBinding;

import helpers.CustomerIdProvider;

import app.checkout.DeliveryMethodsDialogFragment;
import dialogs.DeliveryTypeDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.maerainha.R;

import notifications.NotificationWarningDialog;

import provider.ManagerTask;

import services.ServiceLocator;

import app.tabs.MainTabs;

import tasks.TaskExecutor;
import tasks.TaskListener;
import tasks.Tasks;
import tasks.UpdateTask;

import network.HtmlFormatter;

import app.util.DimensionUtil;

import app.ui.ViewBindings;

public final class AddressActivity extends BaseActivity {

    /**
     * Static, so it keeps its value across instances in the same process. onCreate sets it once an
     * instance gets past the bring-to-front check, and reads it to decide whether a later launch
     * should finish at once.
     */
    public static boolean initialized;
    /**
     * Assigned in onCreate only after every required view is found. findMarkets and onResume read
     * the CEP field and the tab bar through it, so neither may run before onCreate completes.
     */
    public AddressBinding binding;
    /**
     * Comes from the shared AppUpdateManagerFactory instance in onCreate. It can be null, and
     * every use checks for that.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Holds the exact object passed to registerListener, so that onStop and the early-finish paths
     * in onCreate can unregister that same instance.
     */
    public AppUpdateStateListener updateStateListener;
    /**
     * Written only in the update-cancel branch of onActivityResult, which sets it to false just
     * before testing it.
     */
    public boolean redirectedToCrm;
    /**
     * Set when the update flow returns a result other than -1. onCreate skips the update-info
     * query while this is true.
     */
    public boolean updateCancelled;

    /** Request code of the in-app update flow. */
    public final int updateRequestCode = 100;

    /**
     * Threshold used by checkAgeThen. A recorded age of 14 is blocked, and 15 or more passes.
     */
    public final int minimumAge = 15;

    /**
     * Chooses between the two products screens by comparing the configured brand id, then starts
     * the chosen screen. This activity is not finished here.
     */
    public static final void openProducts(AddressActivity addressActivity) {
        Class cls;
        AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
        Intrinsics.checkNotNull(appConfig);
        // This market opens the newer products screen
        if (appConfig.brandId == 349) {
            cls = ProductsActivityV2.class;
        } else {
            cls = ProductsActivity.class;
        }
        addressActivity.startActivity(new Intent(addressActivity, cls));
    }

    /**
     * Asks the API for markets matching the CEP; findMarkets always passes null as the second
     * argument. The reply goes to MarketsLoadedCallback, which leads to an error toast, a
     * neighborhood picker, a direct market selection or a market list.
     */
    public final void loadMarketsByCep(String str, Integer num) {
        com.google.gson.internal.b.u(this);
        AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
        // AppConfig must already be loaded. If it is null, checkNotNull throws before any request
        // is sent.
        Intrinsics.checkNotNull(appConfig);
        // Receives the market list and an error string. The dialog held in a_4 is dismissed if it
        // is showing, before any branch runs.
        final class MarketsLoadedCallback extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                List list = (List) obj;
                String str = (String) obj2;
                Dialog dialog = com.google.gson.internal.b.a_4;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = com.google.gson.internal.b.a_4;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                AddressActivity addressActivity = AddressActivity.this;
                // A non-null error string takes priority even if a list also arrived, and only the
                // problemasInternet toast is shown.
                if (str != null) {
                    // Cancels any toast still on screen and stores the new one in the shared
                    // ViewBindings.currentToast. The same pattern repeats throughout, so at most
                    // one of these toasts is visible at a time.
                    Toast toast = ViewBindings.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    ViewBindings.currentToast = null;
                    ViewBindings.currentToast = Toast.makeText(addressActivity, addressActivity.getString(R.string.problemasInternet), 1);
                    Log.d("A", addressActivity.getString(R.string.problemasInternet));
                    Toast shownToast = ViewBindings.currentToast;
                    if (shownToast != null) {
                        shownToast.show();
                    }
                } else {
                    // No markets for the CEP: falls back to the neighborhoods held by
                    // ClientAddresss. If there are none, the mercadoLinkIndisponivel message is
                    // toasted. Otherwise a single-choice list of neighborhoods is shown, and
                    // ClickActionLambda handles the pick.
                    if (list == null || list.isEmpty()) {
                        Dialog dialog3 = com.google.gson.internal.b.a_4;
                        if (dialog3 != null && dialog3.isShowing()) {
                            Dialog dialog4 = com.google.gson.internal.b.a_4;
                            if (dialog4 != null) {
                                dialog4.dismiss();
                            }
                        }
                        ClientAddresss.Companion companion = ClientAddresss.Companion;
                        if (companion.getInstance().getNeighborhoods().isEmpty()) {
                            String string = addressActivity.getApplicationContext().getString(R.string.mercadoLinkIndisponivel);
                            Log.d("A", String.valueOf(string));
                            Toast toast = ViewBindings.currentToast;
                            if (toast != null) {
                                toast.cancel();
                            }
                            ViewBindings.currentToast = null;
                            Toast makeText = Toast.makeText(addressActivity, string, 1);
                            ViewBindings.currentToast = makeText;
                            if (makeText != null) {
                                makeText.show();
                            }
                        } else {
                            List<Neighborhood> neighborhoods = companion.getInstance().getNeighborhoods();
                            AlertDialogs.showSingleChoiceDialog(addressActivity, addressActivity.getString(R.string.bairros), neighborhoods, new ClickActionLambda(addressActivity));
                        }
                    } else if (list.size() == 1) {
                        addressActivity.selectMarket((Market) CollectionsKt.first(list));
                    } else {
                        Dialog dialog5 = com.google.gson.internal.b.a_4;
                        if (dialog5 != null && dialog5.isShowing()) {
                            Dialog dialog6 = com.google.gson.internal.b.a_4;
                            if (dialog6 != null) {
                                dialog6.dismiss();
                            }
                        }
                        // Each market becomes a map with id, name and address keys. address is the
                        // drive-thru address as formatted by scheduleFormattedAddress, or null
                        // when the market has none. The adapter binds only name and address, to
                        // the title and subtitle views.
                        ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Market market = (Market) it.next();
                            list2.add(MapsKt.mapOf(new Pair("id", market.getId()), new Pair("name", market.getName()), new Pair("address", market.getDrivethruAddress() != null ? market.getDrivethruAddress().scheduleFormattedAddress() : null)));
                        }
                        SimpleAdapter simpleAdapter = new SimpleAdapter(addressActivity, list2, R.layout.custom_hint_spinner_item_layout, new String[]{"name", "address"}, new int[]{R.id.title, R.id.subtitle});
                        // Rows are built in the same order as list, so row n of the adapter shows
                        // the n-th Market of the list passed alongside it.
                        AlertDialogs.showListDialog(addressActivity, "Selecione um mercado para fazer seu pedido:", list, new MarketClickListener(addressActivity), simpleAdapter);
                    }
                }
                return Unit.INSTANCE;
            }

            public MarketsLoadedCallback() {
                super(2);
            }
        }
        ServiceLocator.instance.getApi().loadMarketsByNeighborhood(num, appConfig.brandId, str, new MarketsLoadedCallback());
    }

    /**
     * Runs the action unless the current customer has both an id and a birth date and is younger
     * than minimumAge. A customer with no id or no birth date passes unchecked. For example, a
     * customer aged 14 with a birth date gets the alert and the action never runs.
     */
    public final void checkAgeThen(Function0<Unit> function0) {
        Customer currentCustomer = Customer.Companion.getCurrent();
        if (currentCustomer.getId() == null || currentCustomer.getBirthDate() == null || currentCustomer.getAge() >= this.minimumAge) {
            function0.invoke();
            return;
        }
        // The message includes the customer's age. If the activity is already finishing, nothing
        // is shown or logged, and the action is still skipped.
        String message = androidx.activity.result.d.e("O uso do app é permitido apenas para usuários maiores de 15 anos.De acordo com o seu cadastro, você possui ", currentCustomer.getAge(), " e não está permitido a usar o aplicativo.Se você acredita que isso é um erro no seu cadastro, corrija os dados do seu perfil e tente novamente.");
        if (isFinishing()) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Atenção!");
        builder.setMessage(message);
        CustomerIdProvider.showAlert(null, 2, builder, R.string.ok);
        // A failure in AlertMessageLog only prints a stack trace; the alert has already been shown
        // by then.
        try {
            AlertMessageLog.log(this, message);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Makes market the current market, both in memory and in preferences, then routes to the
     * delivery step. The JSON stored under CURRENT_MARKET_V20 is what the delivery-methods
     * callback restores when BrandMarketCache.market is empty.
     */
    public final void selectMarket(Market market) {
        BrandMarketCache.market = market;
        // Serialization and time-zone errors are swallowed. A failure here leaves only the
        // in-memory cache set, and the routing below still runs.
        try {
            CoreApplication.Companion.getPreferences().putString("CURRENT_MARKET_V20", new com.google.gson.GsonBuilder().create().toJson(market));
            if (market != null) {
                if (market.getTimeZone() != null) {
                    // Changes the JVM-wide default time zone to the market's zone, which affects
                    // all later date handling in the process that relies on the default.
                    TimeZone.setDefault(TimeZone.getTimeZone(market.getTimeZone()));
                }
            }
        } catch (Exception unused) {
        }
        // The order of checks matters: the document restriction is tested first, then the person
        // type, and only when neither applies is wholesale mode turned off here. market must be
        // non-null by this line, since its getters are called without a check.
        if (market.getRestrictDeliveryMethodsByDocument()) {
            new DeliveryTypeDialog(this, new AddressConfirmer(this, DeliveryType.DELIVERY)).show();
        } else if (market.getRestrictDeliveryMethodsByPersonType()) {
            askPersonType(DeliveryType.DELIVERY);
        } else {
            Cart.Companion.getInstance().setWholeSaleMode(false);
            // Mask 7 makes startDeliveryFlow use DELIVERY and no person type, ignoring the two
            // null arguments.
            startDeliveryFlow(this, null, null, 7);
        }
    }

    /**
     * Collects street and number before continuing. ActionClickListener receives both fields and
     * this activity when Continuar is pressed, and AddressDismissListener reacts when the dialog
     * is dismissed.
     */
    public final void showAddressDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        EditText editText = new EditText(this);
        editText.setHint(getString(R.string.street));
        EditText editText2 = new EditText(this);
        editText2.setHint(getString(R.string.number));
        editText2.setInputType(2);
        builder.setTitle("Informações adicionais");
        builder.setMessage("Digite os dados do seu endereço");
        builder.setOnDismissListener(new AddressDismissListener(this));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        ClientAddresss.Companion companion = ClientAddresss.Companion;
        String street = companion.getInstance().getStreet();
        // A known street is prefilled and may be locked, depending on getCanEditStreet. With no
        // street, the field stays empty and editable.
        if (street != null && street.length() > 0) {
            editText.setText(companion.getInstance().getStreet());
            editText.setEnabled(companion.getInstance().getCanEditStreet());
        }
        linearLayout.addView(editText);
        linearLayout.addView(editText2);
        builder.setPositiveButton("Continuar", new ActionClickListener(editText, editText2, this, 0));
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // The layout is attached to the already-created dialog with 8 dp of padding on every side,
        // converted to pixels, before the dialog is shown.
        int spacing = DimensionUtil.dpToPx(this, 8);
        dialog.setView(linearLayout, spacing, spacing, spacing, spacing);
        dialog.show();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // If request 123 returns anything other than -1, this activity is relaunched with the
        // logout extra. onCreate finishes that instance as soon as it sees the extra.
        if (i == 123 && i2 != -1) {
            Intent intent2 = new Intent(getApplicationContext(), AddressActivity.class);
            intent2.setFlags(67108864);
            intent2.putExtra("logout", true);
            startActivity(intent2);
        }
        // The update flow returned a result other than -1. The cancel is recorded in
        // updateCancelled, the customer may be sent to the CRM screen once, and a toast follows.
        if (i == this.updateRequestCode && i2 != -1) {
            // Cleared just before the test below, so !redirectedToCrm always holds at that point
            // and only the CRM conditions decide.
            this.redirectedToCrm = false;
            this.updateCancelled = true;
            // Redirects only when DID_PERFORM_FIRST_MARKET_INFO_REQUEST was never stored
            // (openCrmOrLogin stores it), CRM is enabled, and the CRM module asks to start on the
            // CRM screen. A null module counts as false.
            if (!CoreApplication.Companion.getPreferences().getBoolean("DID_PERFORM_FIRST_MARKET_INFO_REQUEST") && BrandMarketCache.isCrmEnabled()) {
                CRMModule crmModule = BrandMarketCache.getCrmModule();
                if ((crmModule == null ? false : crmModule.getShouldStartWithCRMScreen()) && !this.redirectedToCrm) {
                    openCrmOrLogin();
                }
            }
            Log.d("A", "Atualização cancelada");
            Toast toast = ViewBindings.currentToast;
            if (toast != null) {
                toast.cancel();
            }
            ViewBindings.currentToast = null;
            Toast makeText = Toast.makeText(this, "Atualização cancelada", 1);
            ViewBindings.currentToast = makeText;
            if (makeText != null) {
                makeText.show();
            }
        }
    }

    /**
     * Binds the views and sets up the update manager. It then either finishes early, for a
     * relaunch or a logout, or resets the market state, requests the brand and checks for updates.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onCreate(Bundle bundle) {
        AppUpdateManagerImpl updateComponent;
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.address_activity, null, false);
        // i always holds the id of the view currently being looked up. When a lookup returns null,
        // control falls to the throw at the end, which names that view; for example, a missing
        // toolbar reports the resource name of R.id.toolbar.
        int i = R.id.bottomTabMenu;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.bottomTabMenu);
        if (tabLayout != null) {
            i = R.id.buttonsLinearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.buttonsLinearLayout);
            if (linearLayout != null) {
                i = R.id.cepEditTextContainer;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.cepEditTextContainer);
                if (frameLayout != null) {
                    i = R.id.drivethruSelect;
                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.drivethruSelect);
                    if (button != null) {
                        i = R.id.editTextCEP;
                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.editTextCEP);
                        if (editText != null) {
                            i = R.id.findMarketsButton;
                            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.findMarketsButton);
                            if (button2 != null) {
                                i = R.id.loadingTabBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingTabBar);
                                if (progressBar != null) {
                                    i = R.id.logoImageView;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.logoImageView);
                                    if (imageView != null) {
                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                        i = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                        if (toolbar != null) {
                                            i = R.id.toolbarLayout;
                                            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.toolbarLayout);
                                            if (appBarLayout != null) {
                                                // The toolbar and the AppBarLayout must exist, but
                                                // only the other views are kept in the binding.
                                                this.binding = new AddressBinding(tabLayout, linearLayout, frameLayout, button, editText, button2, progressBar, imageView, relativeLayout);
                                                setContentView(relativeLayout);
                                                // Creates the process-wide AppUpdateManagerImpl
                                                // lazily, under the factory class lock, so all
                                                // callers share one instance. The application
                                                // context is used, and this activity only when that
                                                // context is null.
                                                synchronized (AppUpdateManagerFactory.class) {
                                                    if (AppUpdateManagerFactory.instance == null) {
                                                        UpdateContext updateContext = new UpdateContext(getApplicationContext() == null ? this : getApplicationContext());
                                                        AppUpdateManagerFactory.instance = new AppUpdateManagerImpl(updateContext);
                                                    }
                                                    updateComponent = AppUpdateManagerFactory.instance;
                                                }
                                                // The manager is obtained through the
                                                // implementation's provider. It may be null, which
                                                // is why every call below checks for it.
                                                AppUpdateManager manager = (AppUpdateManager) ((ManagerTask) updateComponent.managerProvider).get();
                                                this.appUpdateManager = manager;
                                                // Registered before any early finish below. onStop,
                                                // or the early finish itself, unregisters it.
                                                AppUpdateStateListener appUpdateStateListener = new AppUpdateStateListener(this);
                                                this.updateStateListener = appUpdateStateListener;
                                                if (manager != null) {
                                                    manager.registerListener(appUpdateStateListener);
                                                }
                                                // An instance already exists and this one was only brought to front
                                                if (initialized && getIntent() != null && (getIntent().getFlags() & 131072) != 0) {
                                                    if (manager != null) {
                                                        manager.unregisterListener(appUpdateStateListener);
                                                    }
                                                    finish();
                                                    return;
                                                }
                                                // Set only after the bring-to-front check, so the
                                                // first instance always gets through it.
                                                initialized = true;
                                                Context applicationContext = getApplicationContext();
                                                applicationContext.getSharedPreferences(applicationContext.getPackageName() + "_preferences", 0);
                                                // A logout relaunch from onActivityResult ends here,
                                                // and the listener is unregistered before finish.
                                                if (getIntent().getBooleanExtra("logout", false)) {
                                                    if (manager != null) {
                                                        manager.unregisterListener(appUpdateStateListener);
                                                    }
                                                    finish();
                                                    return;
                                                }
                                                // The search button is disabled; the CEP field, the
                                                // drive-thru button and the tab bar are hidden (4
                                                // and 8 are View.INVISIBLE and View.GONE). Nothing
                                                // in this method makes them visible again.
                                                this.binding.findMarketsButton.setEnabled(false);
                                                this.binding.findMarketsButton.setVisibility(4);
                                                this.binding.cepEditTextContainer.setVisibility(4);
                                                this.binding.drivethruSelect.setVisibility(4);
                                                this.binding.bottomTabMenu.setVisibility(8);
                                                MarketApi api = ServiceLocator.instance.getApi();
                                                AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
                                                Intrinsics.checkNotNull(appConfig);
                                                // The brand request is sent before the cached market
                                                // is cleared. BrandLoadedCallback receives the
                                                // reply.
                                                api.loadBrand(appConfig.brandId, new BrandLoadedCallback(this));
                                                // Clears the chosen market in memory and in
                                                // preferences. Gson writes null as the text null, so
                                                // the stored value is not empty, and the
                                                // delivery-methods callback restores it as a null
                                                // market.
                                                BrandMarketCache.market = null;
                                                try {
                                                    CoreApplication.Companion.getPreferences().putString("CURRENT_MARKET_V20", new com.google.gson.GsonBuilder().create().toJson(null));
                                                } catch (Exception unused) {
                                                }
                                                // Drops any delivery method from an earlier pass, so
                                                // a later single-method shortcut or dialog selection
                                                // sets a new one.
                                                CurrentOrder.Companion.getInstance().setDeliveryMethod(null);
                                                // Queries update info only while no update flow has
                                                // been cancelled. AppUpdateCallback is wrapped in a
                                                // DispatchListener and a TaskListener on the default
                                                // executor, added to the task's listeners, and
                                                // notifyListeners is then invoked on the task.
                                                if (!this.updateCancelled) {
                                                    AppUpdateManager appUpdateManager = this.appUpdateManager;
                                                    if (appUpdateManager != null) {
                                                        UpdateTask updateTask = appUpdateManager.getAppUpdateInfo();
                                                        if (updateTask != null) {
                                                            AppUpdateCallback appUpdateCallback = new AppUpdateCallback(this);
                                                            DispatchListener dispatchListener = new DispatchListener(appUpdateCallback, 15);
                                                            TaskExecutor taskExecutor = Tasks.defaultExecutor;
                                                            TaskListener taskListener = new TaskListener(taskExecutor, dispatchListener);
                                                            updateTask.listeners.add(taskListener);
                                                            updateTask.notifyListeners();
                                                        }
                                                    }
                                                }
                                                BrandCustomer brandCustomer = Customer.Companion.getCurrent().getBrandCustomer();
                                                // The notification warning dialog appears only when
                                                // a brand customer exists and has not yet seen it.
                                                if (brandCustomer != null && !brandCustomer.getNotificationCentralWarningSeen()) {
                                                    new NotificationWarningDialog(this).show();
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each resume queries update info again through ResumeUpdateListener, using the same listener
     * pattern as onCreate. It then reselects a bottom tab and logs the tela_cep screen view.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            UpdateTask updateTask = appUpdateManager.getAppUpdateInfo();
            if (updateTask != null) {
                ResumeUpdateListener resumeUpdateListener = new ResumeUpdateListener(this);
                MultiListener multiListener = new MultiListener(resumeUpdateListener, 13);
                TaskExecutor taskExecutor = Tasks.defaultExecutor;
                TaskListener taskListener = new TaskListener(taskExecutor, multiListener);
                updateTask.listeners.add(taskListener);
                updateTask.notifyListeners();
            }
        }
        // Skipped while the tab bar has no tabs. The index is 1 when the current brand has a CRM
        // module, else 0, and a BrandCRM overrides this: 1 unless it hides the offers screen.
        // Example: a brand without a module but with a BrandCRM showing offers gives 1, and a
        // BrandCRM that hides offers gives 0 whatever the module.
        if (this.binding.bottomTabMenu.getTabCount() > 0) {
            BrandCRM brandCrm = BrandMarketCache.getBrandCrm();
            Brand brand = BrandMarketCache.getCurrentBrand();
            int tabIndex = (brand == null ? null : brand.getCrmModule()) != null ? 1 : 0;
            if (brandCrm != null) {
                tabIndex = !brandCrm.getHideBrandOffersScreen() ? 1 : 0;
            }
            Context applicationContext = getApplicationContext();
            TabLayout tabLayout = this.binding.bottomTabMenu;
            // The same index goes to MainTabs.selectTab, and then the TabLayout tab at that index
            // is selected directly.
            MainTabs.selectTab(applicationContext, tabIndex, tabLayout);
            TabLayout.Tab tab = this.binding.bottomTabMenu.getTabAt(tabIndex);
            if (tab != null) {
                tab.select();
            }
        }
        AnalyticsLogger.logScreenView(this, "tela_cep");
    }

    /**
     * The int is a mask of arguments to replace: bit 1 forces DELIVERY, bit 4 forces no person
     * type, and other bits are ignored. The second argument of requestDeliveryMethods is always
     * null from here. Examples: 7 from selectMarket gives DELIVERY with no person type, and 2 from
     * askPersonType keeps both caller values.
     */
    public static void startDeliveryFlow(AddressActivity addressActivity, DeliveryType deliveryType, PersonType personType, int i) {
        DeliveryType deliveryType2;
        PersonType personType2;
        if ((i & 1) != 0) {
            deliveryType2 = DeliveryType.DELIVERY;
        } else {
            deliveryType2 = deliveryType;
        }
        if ((i & 4) != 0) {
            personType2 = null;
        } else {
            personType2 = personType;
        }
        addressActivity.requestDeliveryMethods(deliveryType2, null, personType2);
    }

    @Override
    public final void onCustomerUpdated(Customer customer) {
        startActivity(null);
    }

    /**
     * Fetches the delivery methods of the current market. For DELIVERY it sends the CEP and
     * neighborhood id from ClientAddresss; for other types both are null. The brand must already
     * be cached, since checkNotNull throws otherwise.
     */
    public final void requestDeliveryMethods(DeliveryType type, String str, PersonType personType) {
        String cep;
        String marketId;
        if (type == DeliveryType.DELIVERY) {
            cep = ClientAddresss.Companion.getInstance().getCep();
        } else {
            cep = null;
        }
        Integer neighborhoodId = type == DeliveryType.DELIVERY ? Integer.valueOf(ClientAddresss.Companion.getInstance().getNeighborhoodId()) : null;
        Brand brand = BrandMarketCache.getCurrentBrand();
        Intrinsics.checkNotNull(brand);
        com.google.gson.internal.b.u(this);
        MarketApi api = ServiceLocator.instance.getApi();
        Market currentMarket = BrandMarketCache.getCurrentMarket();
        // Without a current market, or without a market id, the literal id 0 is sent.
        if (currentMarket == null || (marketId = currentMarket.getId()) == null) {
            marketId = "0";
        }
        final class DeliveryMethodsCallback extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                List list = (List) obj;
                String str = (String) obj2;
                Dialog dialog = com.google.gson.internal.b.a_4;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = com.google.gson.internal.b.a_4;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                AddressActivity addressActivity = AddressActivity.this;
                // An error string, a null list and an empty list all end in the same toast, with
                // no further step.
                if (str != null || list == null || list.isEmpty()) {
                    Log.d("A", "Ocorreram erros ao consultar o valor da entrega.");
                    Toast toast = ViewBindings.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    ViewBindings.currentToast = null;
                    Toast makeText = Toast.makeText(addressActivity, "Ocorreram erros ao consultar o valor da entrega.", 1);
                    ViewBindings.currentToast = makeText;
                    if (makeText != null) {
                        makeText.show();
                    }
                } else if (list.size() != 1 || !brand.getShouldSkipDeliveryMethodsModal()) {
                    DeliveryMethodsDialogFragment dialogFragment = new DeliveryMethodsDialogFragment();
                    dialogFragment.deliveryMethods = list;
                    Market market = BrandMarketCache.market;
                    // If the in-memory market is gone, it is restored from the JSON that
                    // selectMarket stored under CURRENT_MARKET_V20. A read or parse failure clears
                    // the cache, and the dialog then gets a null market.
                    if (BrandMarketCache.market == null) {
                        try {
                            PreferencesStore preferences = CoreApplication.Companion.getPreferences();
                            if (!preferences.getString("CURRENT_MARKET_V20").isEmpty()) {
                                String storedMarket = preferences.getString("CURRENT_MARKET_V20");
                                market = (Market) new com.google.gson.GsonBuilder().create().fromJson(storedMarket, Market.class);
                                BrandMarketCache.market = market;
                            }
                        } catch (Exception unused) {
                            BrandMarketCache.market = null;
                        }
                    }
                    dialogFragment.market = market;
                    dialogFragment.onSelected = new DeliveryMethodSelector(addressActivity);
                    androidx.fragment.app.FragmentManager supportFragmentManager = addressActivity.getSupportFragmentManager();
                    String tag = dialogFragment.getTag();
                    // Shown only while the fragment manager has not saved its state, because
                    // showing after that throws. Otherwise the methods are simply not offered.
                    if (!supportFragmentManager.isStateSaved()) {
                        dialogFragment.show(supportFragmentManager, tag);
                    }
                } else {
                    // Single skippable method: it is set on CurrentOrder directly, then the flow
                    // either asks for street and number or opens products right away.
                    DeliveryMethod deliveryMethod = (DeliveryMethod) CollectionsKt.first(list);
                    CurrentOrder.Companion.getInstance().setDeliveryMethod(deliveryMethod);
                    if (deliveryMethod.getNeedsFullAdress()) {
                        addressActivity.showAddressDialog();
                    } else {
                        AddressActivity.openProducts(addressActivity);
                    }
                }
                return Unit.INSTANCE;
            }

            public DeliveryMethodsCallback() {
                super(2);
            }
        }
        api.loadDeliveryMethods(marketId, type, neighborhoodId, cep, personType != null ? personType.getStringValue() : null, str, new DeliveryMethodsCallback());
    }

    /**
     * Picks the CRM entry screen. With a BrandCRM that hides offers, it returns without storing
     * anything or finishing. With any other BrandCRM it opens the web view login. Without a
     * BrandCRM it opens LoginCRMActivity until IS_CRM_LOGGED is true, then the offers activity
     * from BrandMarketCache.
     */
    public final void openCrmOrLogin() {
        PreferencesStore preferences = CoreApplication.Companion.getPreferences();
        Intent intent;
        BrandCRM brandCrm = BrandMarketCache.getBrandCrm();
        if (brandCrm != null) {
            if (brandCrm.getHideBrandOffersScreen()) {
                return;
            }
            intent = new Intent(this, MercaCRMLoginWebViewActivity.class);
        } else if (!preferences.getBoolean("IS_CRM_LOGGED")) {
            intent = new Intent(this, LoginCRMActivity.class);
        } else {
            Class homeActivity = BrandMarketCache.getOffersActivity();
            intent = new Intent(this, homeActivity);
        }
        // Records that the first redirect has happened, which stops the update-cancel branch of
        // onActivityResult from redirecting again.
        preferences.putBoolean("DID_PERFORM_FIRST_MARKET_INFO_REQUEST", Boolean.TRUE);
        intent.setFlags(268435456);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The new screen is started and this activity finishes, so the address screen does not
        // stay underneath.
        startActivity(intent);
        finish();
    }

    /**
     * Offers juridical and physical choices. Each turns wholesale mode on or off in the Cart, then
     * requests delivery methods with mask 2, so the given delivery type and the chosen person type
     * both pass through.
     */
    public final void askPersonType(DeliveryType deliveryType) {
        final class JuridicalPersonAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Cart.Companion.getInstance().setWholeSaleMode(true);
                AddressActivity.startDeliveryFlow(AddressActivity.this, deliveryType, PersonType.JURIDICAL, 2);
                return Unit.INSTANCE;
            }

            public JuridicalPersonAction() {
                super(0);
            }
        }
        final class PhysicalPersonAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Cart.Companion.getInstance().setWholeSaleMode(false);
                AddressActivity.startDeliveryFlow(AddressActivity.this, deliveryType, PersonType.PHYSICAL, 2);
                return Unit.INSTANCE;
            }

            public PhysicalPersonAction() {
                super(0);
            }
        }
        AlertDialogs.showButtons(this, getString(R.string.person_type_ask_message), null, getString(R.string.juridical_person), getString(R.string.physical_person), new JuridicalPersonAction(), new PhysicalPersonAction());
    }

    /**
     * Click handler. The market search runs only once checkAgeThen lets it through.
     */
    public final void findMarkets(View view) {
        final class FindMarketsAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                AddressActivity addressActivity = AddressActivity.this;
                // When the CEP container is visible (0), the typed value is validated and stored
                // first. Otherwise the CEP already held in ClientAddresss is reused without that
                // length check.
                if (addressActivity.binding.cepEditTextContainer.getVisibility() == 0) {
                    ClientAddresss.Companion companion = ClientAddresss.Companion;
                    // The neighborhood is cleared before the length check, so even a rejected CEP
                    // wipes it.
                    companion.getInstance().setNeighborhood("");
                    String typedCep = addressActivity.binding.editTextCEP.getText().toString();
                    // Fewer than 9 characters is rejected with a short toast. For example, an
                    // 8-character entry stops here and a 9-character one goes on to the search.
                    if (typedCep.length() < 9) {
                        Context applicationContext = addressActivity.getApplicationContext();
                        Log.d("A", "CEP Inválido");
                        Toast toast = ViewBindings.currentToast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        ViewBindings.currentToast = null;
                        Toast makeText = Toast.makeText(applicationContext, "CEP Inválido", 0);
                        ViewBindings.currentToast = makeText;
                        if (makeText != null) {
                            makeText.show();
                        }
                    } else {
                        // The typed CEP is stored, recorded as the analytics user property cep,
                        // then read back from ClientAddresss for the request.
                        companion.getInstance().setCep(typedCep);
                        AnalyticsLogger.setUserProperty(typedCep, "cep");
                        String cep = ClientAddresss.Companion.getInstance().getCep();
                        // Sends the stored CEP as digits only, or null when none is stored.
                        addressActivity.loadMarketsByCep(cep != null ? HtmlFormatter.digitsOnly(cep) : null, null);
                    }
                } else {
                    String cep2 = ClientAddresss.Companion.getInstance().getCep();
                    addressActivity.loadMarketsByCep(cep2 != null ? HtmlFormatter.digitsOnly(cep2) : null, null);
                }
                return Unit.INSTANCE;
            }

            public FindMarketsAction() {
                super(0);
            }
        }
        checkAgeThen(new FindMarketsAction());
    }

    /**
     * Applies the same age gate as findMarkets, then loads the brand's simplified market list.
     * DrivethruLocationsCallback handles the reply.
     */
    public final void onDrivethruLocationButtonClick(View view) {
        final class DrivethruLocationAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                AddressActivity addressActivity = AddressActivity.this;
                AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
                Intrinsics.checkNotNull(appConfig);
                com.google.gson.internal.b.u(addressActivity);
                MarketApi api = ServiceLocator.instance.getApi();
                DrivethruLocationsCallback drivethruLocationsCallback = new DrivethruLocationsCallback(addressActivity);
                api.loadSimplifiedMarkets(appConfig.brandId, drivethruLocationsCallback);
                return Unit.INSTANCE;
            }

            public DrivethruLocationAction() {
                super(0);
            }
        }
        checkAgeThen(new DrivethruLocationAction());
    }

    /**
     * Undoes the registration made in onCreate, using the stored listener instance. Nothing
     * happens when no manager was obtained.
     */
    @Override
    public final void onStop() {
        super.onStop();
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(this.updateStateListener);
        }
    }
}
