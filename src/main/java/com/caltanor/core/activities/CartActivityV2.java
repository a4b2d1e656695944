/*
 * Shows the cart's products in a list whose item callbacks change quantities and preferences in
 * the shared Cart singleton and then redraw the list and the fee summary. The fee line is built
 * from CurrentOrder's taxes and the current Market, which is read from BrandMarketCache or loaded
 * once from stored JSON; showSaveListDialog uses the same lookup. A result launcher is registered
 * in the constructor so it exists before the activity starts. That launcher runs the age check
 * when the opened screen reports a CRM login. When this activity receives a VIEW intent carrying a
 * URI, it restarts the app at SplashActivity on a cleared task.
 */
package com.caltanor.core.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.CartRedraw;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.CartProductAdapter;
import api.MarketApi;
import base.BaseActivity;
import app.clicks.ActionClickListener;
import app.clicks.MainClickListener;
import app.clicks.SecondaryClickListener;
import com.google.gson.GsonBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.ProductList;
import com.caltanor.core.model.brand.Module;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.CurrentOrder;
import app.ui.binding.CartV2Binding;
import app.listeners2.CancelClickListener;
import app.listeners2.CartErrorHandler2;
import app.listeners2.CursorToEndListener;
import app.listeners2.DialogClickHandler;
import app.listeners2.DialogClickListener2;
import listeners.DismissClickListener;
import dialogs.PreferenceConfirmListener;
import app.format.PriceFormatter;
import helpers.ActivityNavigator;
import helpers.CustomerIdProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import caltanor.fgl.com.maerainha.R;
import services.ServiceLocator;
import app.crm.BrandMarketCache;
import app.crm.PreferencesStore;
import store.ProductResultV2;
import app.crm2.AnalyticsLogger;
import app.crm2.CartValidator;
import tasks.AmountChangedRunnable;
import app.ui.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public final class CartActivityV2 extends BaseActivity {
    public static final int initialIndex = 0;
    public static final int $stable = 8;
    /**
     * Assigned in onCreate, so updateTaxText and the quantity callback, which read it, must only
     * run after onCreate.
     */
    public CartV2Binding binding;
    public boolean isRefreshing = false;
    /**
     * Holds the quantity field that the adapter last reported through saveAmountFocus, so the
     * activity can reach the row being edited.
     */
    public EditText quantityEditText;
    /**
     * Created only when a launcher result reports a CRM login.
     */
    public Intent informationIntent;
    /**
     * Taken from the service locator at construction time, so it is available before onCreate.
     */
    public final PreferencesStore preferences;
    public final ActivityResultLauncher<Intent> informationLauncher;

    public CartActivityV2() {
        super();
        this.preferences = CoreApplication.ServiceLocator.getDatabase();

        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // so this happens in the constructor rather than in onCreate.
        ActivityResultLauncher<Intent> launcher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    Intent data = result.getData();
                    Bundle extras = data != null ? data.getExtras() : null;
                    if (extras != null) {
                        Object exists = extras.get("IS_CRM_LOGGED");
                        // Only a Boolean true under "IS_CRM_LOGGED" triggers the age check;
                        // missing data, missing extras or any other value leave the activity
                        // unchanged.
                        if (Boolean.TRUE.equals(exists)) {
                            informationIntent = new Intent(CartActivityV2.this, InformationActivity.class);
                            verifyAge(CartActivityV2.this);
                        }
                    }
                });
        this.informationLauncher = launcher;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then checked view by view, so a layout lacking any listed
        // id fails here with that id's name instead of failing later.
        View root = getLayoutInflater().inflate(R.layout.cart_activity_v2, null, false);
        // backButton, listButtonsContainer and toolbarLayout are only checked for presence; the
        // binding does not keep them.
        requireChildView(root, R.id.backButton);
        RecyclerView cartRecyclerView = (RecyclerView) requireChildView(root, R.id.cartRecyclerView);
        Button clearCartButton = (Button) requireChildView(root, R.id.clearCartButton);
        Button continueButton = (Button) requireChildView(root, R.id.continueButton);
        ProgressBar discountBar = (ProgressBar) requireChildView(root, R.id.discountBar);
        LinearLayout discountBarContainer = (LinearLayout) requireChildView(root, R.id.discountBarContainer);
        TextView discountTextView = (TextView) requireChildView(root, R.id.discountTextView);
        RelativeLayout emptyCartView = (RelativeLayout) requireChildView(root, R.id.emptyCartView);
        requireChildView(root, R.id.listButtonsContainer);
        Button saveListButton = (Button) requireChildView(root, R.id.saveListButton);
        TextView taxTextView = (TextView) requireChildView(root, R.id.taxTextView);
        requireChildView(root, R.id.toolbarLayout);
        TextView totalLabel = (TextView) requireChildView(root, R.id.totalLabel);
        // The layout's root element must be a ConstraintLayout, or this cast throws.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new CartV2Binding(rootLayout, cartRecyclerView, clearCartButton, continueButton, discountBar,
                discountBarContainer, discountTextView, emptyCartView, saveListButton, taxTextView, totalLabel);
        setContentView(rootLayout);

        View emptyCartLayout = binding.emptyCartView;
        // The empty-cart view is shown only when the cart holds zero products at creation time.
        emptyCartLayout.setVisibility(Cart.Companion.getInstance().getCartSize() == 0 ? View.VISIBLE : View.GONE);

        binding.saveListButton.setOnClickListener(new SecondaryClickListener(this, 3));
        binding.continueButton.setOnClickListener(new ActionClickListener(this, 3));
        binding.clearCartButton.setOnClickListener(new MainClickListener(this, 4));


        ProductResultV2 cartProductResults =
                new ProductResultV2(Cart.Companion.getInstance().getProducts());
        // CRM rules are applied to the wrapped product list only when the brand includes the CRM
        // module.
        if (BrandMarketCache.hasBrandModule(Module.CRM)) {
            cartProductResults.applyCrmRules();
        }

        // The add goes through Cart with a ProductAddedCallback; unlike removal, no redraw or tax
        // update is made here.
        Function1<Product, Unit> addClick = (Product it) -> {
            Cart cart = Cart.Companion.getInstance();
            Cart.addProduct(cart, it, this, null, null, null, new ProductAddedCallback(this), 56);
            return Unit.INSTANCE;
        };

        // After the decrement, both the list and the fee line are redrawn so the totals match the
        // new amount.
        Function1<Product, Unit> removeClick = (Product product) -> {
            Cart.decrementProduct(Cart.Companion.getInstance(), product);
            refreshCart();
            updateTaxText();
            return Unit.INSTANCE;
        };
        // The dialog is prefilled with the product's stored preference; the confirm listener
        // receives the same EditText so it can read whatever the user typed.
        Function1<Product, Unit> preferencesDialog = (Product product) -> {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            alertDialog.setTitle(R.string.preferences);
            final EditText preferenceEditText = new EditText(this);
            preferenceEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            String currentPreferences = Cart.Companion.getInstance().getPreferenceValue(product);
            preferenceEditText.setText(currentPreferences);
            alertDialog.setView(preferenceEditText);

            alertDialog.setPositiveButton(R.string.confirmar, new PreferenceConfirmListener(preferenceEditText, product, this, 1));
            alertDialog.setNegativeButton(R.string.cancelar, new DismissClickListener(1));
            alertDialog.show();
            return Unit.INSTANCE;
        };

        Function1<EditText, Unit> saveAmountFocus = (EditText it) -> {
                quantityEditText = it;
                return Unit.INSTANCE;
        };

        Function3<Product, Integer, EditText, Unit> editQuantityAmount =
                (Product product, Integer quantity, EditText editText) -> {
                    // The edit is ignored entirely while the recycler is computing its layout.
                    if (!binding.cartRecyclerView.isComputingLayout()) {
                        // toIntOrNull yields null for "", "abc" or values beyond int range such as
                        // "99999999999", so the amount is left unchanged. The
                        // AmountChangedRunnable and the fee refresh still run with the adapter's
                        // previous quantity. For "12" the cart amount becomes 12.
                        Number parsedNumber = StringsKt.toIntOrNull(editText.getText().toString());
                        if (parsedNumber != null) {
                            Cart.changeProductAmountSimple(Cart.Companion.getInstance(), product, parsedNumber.intValue(),
                                    true, CoreApplication.activityTracker.currentActivity, 32);
                        }

                        runOnUiThread(new AmountChangedRunnable(quantity.intValue(), this, product));
                        updateTaxText();
                    }

                    return Unit.INSTANCE;
        };

        // Unlike preferencesDialog above, this delegates to Cart's own dialog and reports
        // completion through PreferenceSavedCallback.
        Function1<Product, Unit> showPreferences = (Product product) -> {
                Cart.Companion.getInstance().showPreferenceDialog(this, product, new PreferenceSavedCallback(this));
                return Unit.INSTANCE;
             };

        CartProductAdapter adapter =
                new CartProductAdapter(
                        addClick,
                        removeClick,
                        preferencesDialog,
                        saveAmountFocus,
                        editQuantityAmount,
                        showPreferences);
        CursorToEndListener listener = new CursorToEndListener(this);
        // The layout-change listener is attached before the adapter so it also sees the first
        // layout pass.
        binding.cartRecyclerView.addOnLayoutChangeListener(listener);
        binding.cartRecyclerView.setAdapter(adapter);
        // 1 is LinearLayoutManager.VERTICAL, and reverseLayout false keeps the first product at
        // the top.
        binding.cartRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

        Intent actionIntent = getIntent();
        Context context = getApplicationContext();

        String action = actionIntent.getAction();
        Uri uri = actionIntent.getData();
        // A VIEW intent with a data URI restarts the app at SplashActivity. NEW_TASK is required
        // because the application context starts it, and CLEAR_TASK removes this activity and the
        // rest of the back stack.
        if ("android.intent.action.VIEW".equals(action) && uri != null) {
            ActivityNavigator.start(context, SplashActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }

    // Finds a child view the layout must contain, failing with the missing view's resource name
    private static View requireChildView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // getResourceName returns the "package:id/name" form, so the message names the exact
            // missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Repeats the deep-link check for intents delivered to an existing instance, which do not
        // pass through onCreate.
        super.onNewIntent(intent);
        Intent actionIntent = intent;

        Context context = getApplicationContext();

        String action = actionIntent.getAction();
        Uri uri = actionIntent.getData();
        if ("android.intent.action.VIEW".equals(action) && uri != null) {
            ActivityNavigator.start(context, SplashActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }

    @Override
    public final void onCustomerUpdated(Customer customer) {
        // Any customer update opens the save-to-list flow.
        this.showSaveListDialog();
    }

    /**
     * A customer aged 17 counts as a minor and one aged 18 does not; the flag and an error handler
     * are passed to CartValidator, which checks the cart's adult-only items.
     */
    public static final void verifyAge(CartActivityV2 activity) {
        com.google.gson.internal.b.u(activity);

        Customer activeCustomer = Customer.Companion.getCurrent();
        boolean isMinor = activeCustomer.getAge() < 18;
        CartErrorHandler2 errorHandler = new CartErrorHandler2(activity);
        CartValidator.checkAdultItems(activity, errorHandler, isMinor);
    }

    // Returns the cached market, loading it from the stored JSON when nothing is cached yet
    private static Market getCurrentMarket() {
        // Loading is attempted only while the cache is empty. An empty stored string leaves it
        // null, and a parse failure resets it to null, so every later call tries again until a
        // market loads.
        if (BrandMarketCache.market == null) {
            try {
                PreferencesStore store = CoreApplication.ServiceLocator.getDatabase();
                if (store.getString("CURRENT_MARKET_V20").length() != 0) {
                    String json = store.getString("CURRENT_MARKET_V20");
                    BrandMarketCache.market = new GsonBuilder().create().fromJson(json, Market.class);
                }
            } catch (Exception e) {
                BrandMarketCache.market = null;
            }
        }
        return BrandMarketCache.market;
    }

    /**
     * Does nothing when no customer id is available. When no market is known, the products are
     * requested with an empty market id.
     */
    public final void showSaveListDialog() {
        Market currentMarket = getCurrentMarket();
        Number customerId = CustomerIdProvider.getCustomerId(Customer.Companion);
        if (customerId != null) {
            int customerId2 = customerId.intValue();
            com.google.gson.internal.b.u(this);

            MarketApi api = ServiceLocator.instance.getApi();
            String marketId = currentMarket != null ? currentMarket.getId() : null;
            if (marketId == null) {
                marketId = "";
            }
            api.loadMarketProductsPage(
                        customerId2,
                        marketId,
                        (lists, msg) -> {
                        // The Dialog held in that static field is dismissed only if it is
                        // currently showing, before either outcome is handled.
                        Dialog dialog = com.google.gson.internal.b.a_4;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog loadingDialog = com.google.gson.internal.b.a_4;
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                        // A null message means the lists loaded; any non-null message takes the
                        // error path.
                        if (msg == null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                            builder.setTitle(R.string.listas);
                            Iterable<ProductList> productLists = lists;
                            // Names are added in the same order as lists, so a tapped row index
                            // given to DialogClickHandler matches the ProductList at that index.
                            List<String> listNames = new ArrayList<>(lists.size());
                            for (ProductList productList : productLists) {
                                listNames.add(productList.getName());
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice, listNames);
                            builder.setNeutralButton(R.string.create_list, new DialogClickListener2(this, 0));
                            builder.setNegativeButton(R.string.cancelar, new CancelClickListener(1));
                            builder.setAdapter(adapter, new DialogClickHandler(0, lists, this));
                            builder.show();
                        } else {
                            Context context = this;
                            Log.d("A", "Ocorreram erros ao carregar suas listas.");
                            // The previously shown toast is cancelled and replaced in the shared
                            // field so repeated failures do not queue toasts. The duration 1 is
                            // Toast.LENGTH_LONG.
                            Toast previousToast = ViewBindings.currentToast;
                            if (previousToast != null) {
                                previousToast.cancel();
                            }

                            ViewBindings.currentToast = null;
                            Toast toast = Toast.makeText(context, "Ocorreram erros ao carregar suas listas.", 1);
                            ViewBindings.currentToast = toast;
                            if (toast != null) {
                                toast.show();
                            }
                        }

                        return Unit.INSTANCE;
                     });
        }
    }

    public final void back(View view) {
        onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list and the fee line are refreshed on every return to the screen, because other
        // screens may have changed the cart or the order.
        refreshCart();
        updateTaxText();
        AnalyticsLogger.logScreenView(this, "tela_carrinho");
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void refreshCart() {
        // Posting to the UI thread lets callers on any thread request a redraw.
        runOnUiThread(new CartRedraw(this, 4));
    }

    public final void updateTaxText() {
        Market currentMarket = getCurrentMarket();
        // Without a market nothing is updated, and the view keeps its previous text and
        // visibility.
        if (currentMarket != null) {
            Double serviceTax = CurrentOrder.Companion.getInstance().getServiceTax();
            // A missing service tax is formatted as 0.0.
            double serviceTaxValue = serviceTax != null ? serviceTax : 0.0;
            DeliveryMethod selectedDeliveryMethod =
                    CurrentOrder.Companion.getInstance().getDeliveryMethod();
            String serviceTaxString = PriceFormatter.format(serviceTaxValue);

            String deliveryTaxString = PriceFormatter.format(CurrentOrder.Companion.getInstance().getDeliveryTax());
            String summedTaxesString = PriceFormatter.format(CurrentOrder.Companion.getInstance().getServicePlusDeliveryTaxes());
            String deliveryTaxLabel = CurrentOrder.Companion.getInstance().getDeliveryTaxLabel();
            String labelText = "";

            binding.taxTextView.setVisibility(View.VISIBLE);
            // A drive-thru order with zero delivery tax shows only the service fee, and only when
            // the market's fee exceeds 0.01. A fee of 0.005 hides the view; INVISIBLE keeps the
            // space it occupied.
            if (selectedDeliveryMethod != null && selectedDeliveryMethod.isDrivethru() &&
                    CurrentOrder.Companion.getInstance().getDeliveryTax() == 0.0) {
                if (currentMarket.getServiceTax() > 0.01) {
                    labelText =
                            getString(R.string.service_fee) + ": " + serviceTaxString;
                } else {
                    binding.taxTextView.setVisibility(View.INVISIBLE);
                }
            } else if (currentMarket.getShouldSumServiceWithDeliveryTax()) {
                labelText = deliveryTaxLabel + ": " + summedTaxesString;
            } else {
                // Otherwise both fees appear on one line separated by " | ".
                labelText =
                        deliveryTaxLabel + ": " + deliveryTaxString +
                                " | " + getString(R.string.service_fee) + ": " + serviceTaxString;
            }

            Cart.Companion.getInstance();
            // A maximum of 0 adds nothing. A maximum of 10 appends " | <max items label>: 10",
            // even when the view was made invisible above.
            int maxAmount = Cart.getMaxItemsAmount();
            if (maxAmount != 0) {
                labelText += " | " + getString(R.string.max_items_amount) + ": " + maxAmount;
            }

            binding.taxTextView.setText(labelText);
        }
    }
}
