/*
 * Shows the shopping cart screen and wires the cart's product list, tax line and action buttons to
 * the shared Cart and CurrentOrder state. onCreate binds the layout, builds the product adapter
 * from six callbacks and attaches the button listeners; onResume then refreshes the list and tax
 * line each time the screen returns. The current market comes from BrandMarketCache or, failing
 * that, from JSON stored in preferences; both loadProductLists and updateTaxText repeat that
 * lookup. A login result launched through crmLoginLauncher leads to an age check before the order
 * can proceed, and deep-link intents send the app back to SplashActivity.
 */
package com.caltanor.core.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.ProductList;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import actions.ClearCartClickListener;
import app.ui.adapters.CartProductAdapter;
import api.MarketApi;
import base.BaseActivity;
import buttons.ContinueClickListener;
import app.listeners2.CancelClickListener;
import app.listeners2.CartClickListener;
import app.listeners2.CartErrorHandler;
import callbacks.ConfirmPriceClickListener;
import app.listeners2.DialogClickListener;
import listeners.DismissClickListener;
import callbacks.LayoutChangeListener;
import callbacks.QuantityUpdateRunnable;
import app.clicks.MainClickListener;
import databinding.CartActivityBinding;
import app.format.PriceFormatter;
import app.crm.BrandMarketCache;
import app.crm.CartViewEvent;
import app.crm.PreferencesStore;
import services.ServiceLocator;
import app.crm2.AnalyticsLogger;
import app.crm2.CartValidator;
import tasks.ActivityRunnable;
import app.text.matcher.NumberParser;
import androidx.activity.result.contract.ActivityResultContracts;
import helpers.ActivityNavigator;
import helpers.CustomerIdProvider;
import app.ui.ViewBindings;

/**
 * Cart screen activity; most cart changes go through the Cart singleton, and the views are
 * refreshed afterwards through refreshCart and updateTaxText.
 */
public final class CartActivity extends BaseActivity {
    /**
     * Assigned in onCreate once every required view is found; any method that touches views needs
     * onCreate to have run first.
     */
    public CartActivityBinding binding;

    /**
     * Holds the most recent EditText handed over by the adapter's editText callback.
     */
    public EditText editText;

    /**
     * Set to an InformationActivity intent when the login result reports a logged-in customer,
     * just before the age check runs.
     */
    public Intent pendingIntent;
    public boolean isUpdating;

    /**
     * Read once, when the activity is constructed, from the application-wide preferences.
     */
    public final PreferencesStore preferences;

    /**
     * Launches the login flow and handles its result; it is registered in the constructor.
     */
    public final ActivityResultLauncher<Intent> crmLoginLauncher;
    /**
     * Copied into a local when the preferences dialog is built.
     */
    public static final int defaultFlags = 0;

    /**
     * Registration happens in the constructor because the Activity Result API requires launchers
     * to be registered before the activity reaches the STARTED state.
     */
    public CartActivity() {
        final String str = CoreApplication.currentTag;
        PreferencesStore preferencesStore = CoreApplication.Companion.getPreferences();
        this.preferences = preferencesStore;

        final ActivityResultLauncher<Intent> registerForActivityResult =
                registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback() {
                        @Override
                        public final void onActivityResult(Object result) {
                            // A null result intent, missing extras or a missing key all leave
                            // boolExtra null.
                            Intent data = ((ActivityResult) result).getData();
                            BaseBundle extras;
                            Object boolExtra = null;
                            if (data != null && (extras = data.getExtras()) != null) {
                                boolExtra = extras.get("IS_CRM_LOGGED");
                            }

                            // areEqual with Boolean.TRUE means only a Boolean true proceeds;
                            // false, null or a value of another type does nothing.
                            if (Intrinsics.areEqual(boolExtra, Boolean.TRUE)) {
                                CartActivity cartActivity = CartActivity.this;
                                // The next intent is stored before the age check, so it is already
                                // in place when the check's handler runs.
                                cartActivity.pendingIntent = new Intent(cartActivity, InformationActivity.class);
                                CartActivity.checkAgeAndProceed(cartActivity);
                            }
                        }
                    });

        this.crmLoginLauncher = registerForActivityResult;
    }

    /**
     * Treats the current customer as a minor when their age is below 18, so 17 gives true and 18
     * gives false, and passes that flag to the adult-item check together with an error handler
     * bound to this activity.
     */
    public static final void checkAgeAndProceed(CartActivity cartActivity) {
        com.google.gson.internal.b.u(cartActivity);
        boolean isMinor = Customer.Companion.getCurrent().getAge() < 18;

        CartValidator.checkAdultItems(cartActivity, new CartErrorHandler(cartActivity), isMinor);
    }

    /**
     * Fetches the customer's saved product lists for the current market and shows them as a
     * single-choice dialog, or shows an error toast if the request fails.
     */
    public final void loadProductLists() {
        Market currentMarket = BrandMarketCache.market;
        if (currentMarket == null) {
            try {
                final String str = CoreApplication.currentTag;
                String marketJson = CoreApplication.Companion.getPreferences().getString("CURRENT_MARKET_V20");

                // An empty stored string skips parsing, so currentMarket stays null and the
                // request later goes out with an empty market id.
                boolean marketJsonIsEmpty = marketJson.length() == 0;
                if (!marketJsonIsEmpty) {
                    Object obj = new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);

                    Market fetchedMarket = (Market) obj;
                    BrandMarketCache.market = fetchedMarket;
                    currentMarket = fetchedMarket;
                }
            } catch (Exception e) {
                BrandMarketCache.market = null;
                currentMarket = BrandMarketCache.market;
            }
        }

        Integer customerIdValue = CustomerIdProvider.getCustomerId(Customer.Companion);
        // A customer with no id is sent as 0.
        int customerId = customerIdValue != null ? customerIdValue : 0;
        com.google.gson.internal.b.u(this);
        MarketApi marketApi = ServiceLocator.instance.getApi();
        String marketId;
        // The id falls back to "" both when there is no market and when the market has no id.
        if (currentMarket == null || (marketId = currentMarket.getId()) == null) {
            marketId = "";
        }
        Function2 callback = new Function2() {
            @Override
            public final Object invoke(Object listsValue, Object errorValue) {
                List<ProductList> lists = (List<ProductList>) listsValue;
                String error = (String) errorValue;

                // A dialog that is still showing is closed before the result is handled.
                Dialog currentDialog = com.google.gson.internal.b.a_4;
                if (currentDialog != null && currentDialog.isShowing()) {
                    Dialog dialogToDismiss = com.google.gson.internal.b.a_4;
                    if (dialogToDismiss != null) {
                        dialogToDismiss.dismiss();
                    }
                }

                CartActivity cartActivity = CartActivity.this;
                // A null error means the request succeeded and lists holds the results; any
                // non-null error goes to the toast branch.
                if (error == null) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(cartActivity,
                            caltanor.fgl.com.maerainha.R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(caltanor.fgl.com.maerainha.R.string.listas);

                    // Names are added in the same order as lists, so the position of a tapped row
                    // is also its index in the lists passed to CartClickListener.
                    ArrayList<String> listNames = new ArrayList<>(lists.size());
                    Iterator<ProductList> iterator = lists.iterator();
                    while (iterator.hasNext()) {
                        ProductList nextList = iterator.next();
                        listNames.add(nextList.getName());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(cartActivity, android.R.layout.select_dialog_singlechoice, listNames);
                    // Besides picking a list, the dialog offers a button to create a new list and
                    // a cancel button.
                    builder.setNeutralButton(caltanor.fgl.com.maerainha.R.string.create_list, new DialogClickListener(cartActivity, 0));
                    builder.setNegativeButton(caltanor.fgl.com.maerainha.R.string.cancelar, new DismissClickListener(0));
                    builder.setAdapter(adapter, new CartClickListener(1, lists, cartActivity));
                    builder.show();
                } else {
                    Log.d("A", "Ocorreram erros ao carregar suas listas.");

                    // Any previous toast stored in ViewBindings.currentToast is cancelled first,
                    // so at most one message stays on screen.
                    Toast currentToast = ViewBindings.currentToast;
                    if (currentToast != null) {
                        currentToast.cancel();
                    }
                    ViewBindings.currentToast = null;

                    Toast newToast = Toast.makeText(cartActivity, "Ocorreram erros ao carregar suas listas.", 1);
                    // The new toast is kept in the shared field so the next message can cancel it.
                    ViewBindings.currentToast = newToast;
                    if (newToast != null) {
                        newToast.show();
                    }
                }

                return Unit.INSTANCE;
            }
        };

        marketApi.loadMarketProductsPage(customerId, marketId, callback);
    }

    /**
     * Rebuilds the fee summary line from the current order's taxes, using the same market lookup
     * as loadProductLists; if no market is found, the line is left exactly as it was.
     */
    public final void updateTaxText() {
        Market taxMarket = null;
        Market currentMarket = BrandMarketCache.market;
        if (currentMarket == null) {
            try {
                final String str = CoreApplication.currentTag;
                String marketJson = CoreApplication.Companion.getPreferences().getString("CURRENT_MARKET_V20");

                boolean marketJsonIsEmpty = marketJson.length() == 0;
                if (!marketJsonIsEmpty) {
                    Object obj = new com.google.gson.GsonBuilder().create().fromJson(marketJson, Market.class);

                    Market fetchedMarket = (Market) obj;
                    BrandMarketCache.market = fetchedMarket;
                    taxMarket = fetchedMarket;
                }
            } catch (Exception e) {
                BrandMarketCache.market = null;
                taxMarket = BrandMarketCache.market;
            }
        } else {
            // A cached market skips the preferences lookup.
            taxMarket = currentMarket;
        }

        if (taxMarket != null) {
            CurrentOrder.Companion companion = CurrentOrder.Companion;
            Double serviceTax = companion.getInstance().getServiceTax();
            // A missing service tax counts as 0.0.
            double serviceTaxValue = serviceTax != null ? serviceTax.doubleValue() : 0.0;

            DeliveryMethod method = companion.getInstance().getDeliveryMethod();
            StringBuilder sb = new StringBuilder();

            String formattedServiceTax = PriceFormatter.format(serviceTaxValue);
            String formattedDeliveryTax = PriceFormatter.format(companion.getInstance().getDeliveryTax());
            String formattedTotalTax = PriceFormatter.format(companion.getInstance().getServicePlusDeliveryTaxes());
            String deliveryTaxLabel = companion.getInstance().getDeliveryTaxLabel();

            // A missing delivery method counts as not drive-thru.
            boolean isDrivethru = method != null && method.isDrivethru();
            boolean hasNoDelivery = companion.getInstance().getDeliveryTax() == 0.0;

            // The line is made visible again on every call, so an INVISIBLE state from an earlier
            // call does not carry over.
            this.binding.taxTextView.setVisibility(View.VISIBLE);
            // For drive-thru orders with no delivery tax, only the service fee is shown. The
            // threshold check uses the market's service tax, while the amount shown comes from the
            // order: a market value of 0.0 hides the line, and 0.5 shows "label: " followed by the
            // order's formatted fee.
            if (isDrivethru && hasNoDelivery) {
                if (taxMarket.getServiceTax() > 0.01d) {
                    String serviceFeeLabel = getString(caltanor.fgl.com.maerainha.R.string.service_fee);
                    sb.append(serviceFeeLabel);
                    sb.append(": ");
                    sb.append(formattedServiceTax);
                } else {
                    // No fee to show: hide the tax line and leave its text empty
                    this.binding.taxTextView.setVisibility(View.INVISIBLE);
                }
            } else if (!taxMarket.getShouldSumServiceWithDeliveryTax()) {
                String deliveryTaxText = deliveryTaxLabel;
                String serviceFeeLabel = getString(caltanor.fgl.com.maerainha.R.string.service_fee);
                sb.append(deliveryTaxText);
                sb.append(": ");
                sb.append(formattedDeliveryTax);
                sb.append(" | ");
                sb.append(serviceFeeLabel);
                sb.append(": ");
                sb.append(formattedServiceTax);
            } else {
                String deliveryTaxText = deliveryTaxLabel;
                sb.append(deliveryTaxText);
                sb.append(": ");
                sb.append(formattedTotalTax);
            }

            Cart.Companion companion2 = Cart.Companion;
            Cart instance = companion2.getInstance();
            // A maximum of 0 adds nothing; any other value is appended after a " | " separator.
            int maxItems = Cart.getMaxItemsAmount();
            if (maxItems != 0) {
                String maxItemsLabel = getString(caltanor.fgl.com.maerainha.R.string.max_items_amount);
                sb.append(" | ");
                sb.append(maxItemsLabel);
                sb.append(": ");
                sb.append(maxItems);
            }

            String finalText = sb.toString();
            this.binding.taxTextView.setText(finalText);
        }
    }

    /**
     * Builds the binding, sets up the empty-cart state, the analytics event, the adapter and the
     * button listeners, and finally handles a deep-link intent.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the views of the layout; every one except the root must be present
        View view = getLayoutInflater().inflate(caltanor.fgl.com.maerainha.R.layout.cart_activity, null, false);
        CartActivityBinding cartActivityBinding = null;
        // missingViewId always holds the id of the view about to be looked up, so if a lookup
        // fails it still names the first view that was missing.
        int missingViewId = caltanor.fgl.com.maerainha.R.id.cartButton;
        Button cartButton = (Button) ViewBindings.findChildViewById(view, caltanor.fgl.com.maerainha.R.id.cartButton);
        if (cartButton != null) {
            missingViewId = caltanor.fgl.com.maerainha.R.id.cartRecyclerView;
            RecyclerView cartRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                    caltanor.fgl.com.maerainha.R.id.cartRecyclerView);
            if (cartRecyclerView != null) {
                missingViewId = caltanor.fgl.com.maerainha.R.id.clearCartButton;
                Button clearCartButton = (Button) ViewBindings.findChildViewById(view,
                        caltanor.fgl.com.maerainha.R.id.clearCartButton);
                if (clearCartButton != null) {
                    missingViewId = caltanor.fgl.com.maerainha.R.id.continueButton;
                    Button continueButton = (Button) ViewBindings.findChildViewById(view,
                            caltanor.fgl.com.maerainha.R.id.continueButton);
                    if (continueButton != null) {
                        missingViewId = caltanor.fgl.com.maerainha.R.id.discountBar;
                        ProgressBar discountBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                caltanor.fgl.com.maerainha.R.id.discountBar);
                        if (discountBar != null) {
                            missingViewId = caltanor.fgl.com.maerainha.R.id.discountBarContainer;
                            LinearLayout discountBarContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                                    caltanor.fgl.com.maerainha.R.id.discountBarContainer);
                            if (discountBarContainer != null) {
                                missingViewId = caltanor.fgl.com.maerainha.R.id.discountTextView;
                                TextView discountTextView = (TextView) ViewBindings.findChildViewById(view,
                                        caltanor.fgl.com.maerainha.R.id.discountTextView);
                                if (discountTextView != null) {
                                    missingViewId = caltanor.fgl.com.maerainha.R.id.emptyCartView;
                                    RelativeLayout emptyCartView = (RelativeLayout) ViewBindings.findChildViewById(view,
                                            caltanor.fgl.com.maerainha.R.id.emptyCartView);
                                    if (emptyCartView != null) {
                                        missingViewId = caltanor.fgl.com.maerainha.R.id.listButtonsContainer;
                                        // This container must exist, but it is not stored in the
                                        // binding.
                                        if ((LinearLayout) ViewBindings.findChildViewById(view,
                                                caltanor.fgl.com.maerainha.R.id.listButtonsContainer) != null) {
                                            missingViewId = caltanor.fgl.com.maerainha.R.id.saveListButton;
                                            Button saveListButton = (Button) ViewBindings.findChildViewById(view,
                                                    caltanor.fgl.com.maerainha.R.id.saveListButton);
                                            if (saveListButton != null) {
                                                missingViewId = caltanor.fgl.com.maerainha.R.id.taxTextView;
                                                TextView taxTextView = (TextView) ViewBindings.findChildViewById(view,
                                                        caltanor.fgl.com.maerainha.R.id.taxTextView);
                                                if (taxTextView != null) {
                                                    cartActivityBinding = new CartActivityBinding((ConstraintLayout) view,
                                                            cartButton, cartRecyclerView, clearCartButton, continueButton,
                                                            discountBar, discountBarContainer, discountTextView,
                                                            emptyCartView, saveListButton, taxTextView);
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
        // Fails fast with the resource name of the missing view instead of leaving the binding
        // null.
        if (cartActivityBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
        }
        this.binding = cartActivityBinding;

        setContentView(cartActivityBinding.rootLayout);

        Cart.Companion companion = Cart.Companion;
        // The empty-cart placeholder is shown only when the cart holds no products.
        if (companion.getInstance().getCartSize() == 0) {
            this.binding.emptyCartView.setVisibility(View.VISIBLE);
        } else {
            this.binding.emptyCartView.setVisibility(View.GONE);
        }

        ArrayList<Product> products = companion.getInstance().getProducts();
        CartViewEvent cartViewEvent = new CartViewEvent(products);
        // The cart view event is always built but is tracked only when the brand includes the CRM
        // module.
        if (BrandMarketCache.hasBrandModule(com.caltanor.core.model.brand.Module.CRM)) {
            cartViewEvent.track();
        }

        // Adds one more of the given product through the shared cart and passes a callback bound
        // to this activity.
        Function1 addToCart = new Function1() {
            @Override
            public final Object invoke(Object item) {
                Product product = (Product) item;
                Cart cart = Cart.Companion.getInstance();
                CartActivity activity = CartActivity.this;
                Cart.addProduct(cart, product, activity, null, null, null, new CartAddCallback(activity), 56);
                return Unit.INSTANCE;
            }
        };

        // Removes one unit of the product, then reloads the list and the tax line so the displayed
        // fees match the new contents.
        Function1 removeItem = new Function1() {
            @Override
            public final Object invoke(Object item) {
                Product productToDecrement = (Product) item;
                Cart.decrementProduct(Cart.Companion.getInstance(), productToDecrement);
                CartActivity.this.refreshCart();
                CartActivity.this.updateTaxText();
                return Unit.INSTANCE;
            }
        };

        // Opens a text dialog prefilled with the product's stored preference text; confirming
        // hands the input, the product and this activity to ConfirmPriceClickListener.
        Function1 editPrice = new Function1() {
            @Override
            public final Object invoke(Object item) {
                Product productToEdit = (Product) item;
                int flags = CartActivity.defaultFlags;
                CartActivity cartActivity = CartActivity.this;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(cartActivity,
                        caltanor.fgl.com.maerainha.R.style.AppCompatAlertDialogStyle);
                builder.setTitle(caltanor.fgl.com.maerainha.R.string.preferences);

                EditText preferenceInput = new EditText(cartActivity);
                // multi-line text input
                preferenceInput.setInputType(131073);
                preferenceInput.setText(Cart.Companion.getInstance().getPreferenceValue(productToEdit));
                builder.setView(preferenceInput);

                builder.setPositiveButton(caltanor.fgl.com.maerainha.R.string.confirmar,
                        new ConfirmPriceClickListener(preferenceInput, productToEdit, cartActivity, 0));
                builder.setNegativeButton(caltanor.fgl.com.maerainha.R.string.cancelar, new CancelClickListener(0));
                builder.show();
                return Unit.INSTANCE;
            }
        };

        // Stores the adapter's current EditText in the activity field.
        Function1 editText = new Function1() {
            @Override
            public final Object invoke(Object item) {
                EditText boundEditText = (EditText) item;
                CartActivity.this.editText = boundEditText;
                return Unit.INSTANCE;
            }
        };

        // Runs when a row's quantity changes: the cart amount is set from the parsed input text,
        // then the row update is posted and the tax line is rebuilt.
        Function3 onQuantityChanged = new Function3() {
            @Override
            public final Object invoke(Object productArg, Object amountArg, Object editTextArg) {
                Product product = (Product) productArg;
                int newAmount = ((Number) amountArg).intValue();
                EditText quantityInput = (EditText) editTextArg;

                CartActivity cartActivity = CartActivity.this;
                // RecyclerView throws if the adapter is changed while it is computing a layout, so
                // the whole update is skipped during a layout pass.
                if (!cartActivity.binding.cartRecyclerView.isComputingLayout()) {
                    Number parsedNumber = NumberParser.parseNumber(quantityInput.getText().toString());
                    // If the text does not parse as a number, the cart amount is left unchanged,
                    // but the row update below still runs with newAmount.
                    if (parsedNumber != null) {
                        Cart.changeProductAmountSimple(Cart.Companion.getInstance(), product, parsedNumber.intValue(),
                                true, CoreApplication.activityTracker.currentActivity, 32);
                    }
                    cartActivity.runOnUiThread(new QuantityUpdateRunnable(newAmount, cartActivity, product));
                    cartActivity.updateTaxText();
                }
                return Unit.INSTANCE;
            }
        };

        // Opens the cart's preference dialog for the product, with a callback bound to this
        // activity.
        Function1 showPreferences = new Function1() {
            @Override
            public final Object invoke(Object item) {
                Product product = (Product) item;
                Cart cart = Cart.Companion.getInstance();
                CartActivity activity = CartActivity.this;
                cart.showPreferenceDialog(activity, product, new CartRemoveCallback(activity));
                return Unit.INSTANCE;
            }
        };

        // The adapter takes its callbacks by position, so their order here has to match its
        // constructor.
        final CartProductAdapter productAdapter = new CartProductAdapter(addToCart, removeItem, editPrice, editText, onQuantityChanged, showPreferences);

        // This listener is bound to this activity and attached to the list's layout changes.
        LayoutChangeListener layoutChangeListener = new LayoutChangeListener(this, 0);
        this.binding.cartRecyclerView.addOnLayoutChangeListener(layoutChangeListener);

        this.binding.saveListButton.setOnClickListener(new MainClickListener(this, 3));

        this.binding.continueButton.setOnClickListener(new ContinueClickListener(this, 2));

        this.binding.clearCartButton.setOnClickListener(new ClearCartClickListener(this, 2));

        // The adapter and layout manager are set only after the listeners are attached.
        this.binding.cartRecyclerView.setAdapter(productAdapter);

        this.binding.cartRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

        Intent intent = getIntent();
        Context applicationContext = getApplicationContext();

        String action = intent.getAction();
        Uri data = intent.getData();

        // A VIEW intent that carries a data URI restarts the app at SplashActivity, started from
        // the application context with the given flags.
        if (Intrinsics.areEqual("android.intent.action.VIEW", action) && data != null) {
            ActivityNavigator.start(applicationContext, SplashActivity.class, 268468224);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Intent currentIntent = intent;
        Context applicationContext = getApplicationContext();

        String action = currentIntent.getAction();
        Uri data = currentIntent.getData();

        // Same deep-link check as onCreate, made on the new intent.
        if (Intrinsics.areEqual("android.intent.action.VIEW", action) && data != null) {
            ActivityNavigator.start(applicationContext, SplashActivity.class, 268468224);
        }
    }

    /**
     * Reloads the saved lists whenever the customer changes.
     */
    @Override
    public final void onCustomerUpdated(Customer customer) {
        loadProductLists();
    }

    /**
     * Takes a View so it can be bound as a click handler and passes the tap on to the normal back
     * handling.
     */
    public final void back(View view) {
        onBackPressed();
    }

    /**
     * Every return to the screen reloads the cart list and fee line, so changes made elsewhere
     * appear, and logs a screen view.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshCart();
        updateTaxText();
        String appId = AnalyticsLogger.appId;
        AnalyticsLogger.logScreenView(this, "tela_carrinho");
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Posts the refresh work to the UI thread, so callers on any thread can request a refresh.
     */
    @Override
    public final void refreshCart() {
        runOnUiThread(new ActivityRunnable(this, 7));
    }
}
