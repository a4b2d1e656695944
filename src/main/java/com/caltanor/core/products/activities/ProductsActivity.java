/*
 * Runs the main product-browsing screen: a navigation drawer with a category menu, a toolbar, and
 * a fragment container that shows either an offers section or a category section. onCreate builds
 * the view bindings by hand. It wires the drawer, the toolbar and the LiveData observers, shows
 * the section for the CategoryViewModel's current category, and starts the coupon and offer loads.
 * The binding, content and topBar fields are assigned only there, and methods that read them
 * earlier throw. The drawer header, cart button and toolbar color are redrawn from shared
 * singletons on each refresh, and trackCustomer passes coupon results to DiscountsUpdater.
 */
package com.caltanor.core.products.activities;

import android.content.Context;
import com.caltanor.core.AppEnvironment;
import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import api.MarketApi;

import app.catalog.SectionedProductsFragment;
import app.catalog.CategoryFragment;
import app.checkout.CustomerInfoDialog;
import app.clicks.SecondaryClickListener;
import app.crm.AlertDialogs;
import app.crm.BrandMarketCache;
import app.crm.HomeViewEvent;
import app.crm.MixRepository;
import app.crm.SortOrder;
import app.crm2.AnalyticsLogger;
import app.crm2.OffersLoader;
import app.listeners2.ProductDragListener;
import app.orders.callbacks.OrderMenuClickListener;
import app.ui.binding.FormBottomSheetBinding;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.GsonBuilder;
import com.caltanor.core.CoreApplication;
import com.caltanor.core.TutorialAppActivity;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.activities.CartActivityV2;
import com.caltanor.core.activities.ProductsSearchActivity;
import com.caltanor.core.model.BrandCRM;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.DeliveryMethod;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.brand.Module;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.singletons.Cart;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;

import support.AppConfig;

import drawer.ProductsActivityBinding;


import network.HtmlFormatter;

import util.MapUtils;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import layouts.ActivityCardsBinding;

import caltanor.fgl.com.maerainha.R;

import navigation.NavigationItemListener;

import panels.ProductsContentBinding;

import app.format.PriceFormatter;

import products.MercaCRMLoginLambda;
import products.ProductsCategoryTitleLambda;
import products.ProductsListLambda;

import progress.ProgressBinding;

import services.ServiceLocator;

import helpers.CustomerIdProvider;

import app.viewmodel.CategoryViewModel;

public final class ProductsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /** The name the header's click listener reads for DEFAULT_VALUE. */
    public static final int defaultFlags = 0;
    /**
     * Set in onCreate together with content and topBar; every reader checks for null and throws an
     * uninitialized-property exception if onCreate has not assigned it yet.
     */
    public ProductsActivityBinding binding;
    public ProductsContentBinding content;
    /**
     * Resolved on the first getViewModel call rather than at construction; the store, factory and
     * extras producers all receive this activity.
     */
    public final ViewModelLazy viewModel;
    public final ActivityResultLauncher<Intent> resultLauncher;
    public ActivityCardsBinding topBar;
    /**
     * Loaded from the "SHOW_TUTORIAL" preference in onCreate; when it is false the tutorial
     * activity is started.
     */
    public boolean showTutorial;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductsActivity() {
        ViewModelFactoryProducer viewModelFactory = new ViewModelFactoryProducer(this);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new ViewModelStoreProducer(this), viewModelFactory, new ExtrasProducer(this));
        // Registered in the constructor because AndroidX requires result launchers to be
        // registered before the activity reaches the STARTED state.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object activityResult) {
                ActivityResult result = (ActivityResult) activityResult;
                // Only a result code of -1 is handled; with any other code, or an intent without
                // extras, the section stays as it is.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    Bundle extras;
                    Boolean crmLogged;
                    if (data != null && (extras = data.getExtras()) != null) {
                        crmLogged = extras.getBoolean("IS_CRM_LOGGED");
                    } else {
                        crmLogged = null;
                    }
                    // Bundle.getBoolean returns false for a missing key, so only an explicit true
                    // switches to the exclusive-offers category.
                    if (Intrinsics.areEqual(crmLogged, Boolean.TRUE)) {
                        Category.Companion companion = Category.Companion;
                        companion.getClass();
                        Category category = Category.Companion.getExclusiveOffers();
                        int defaultValue = ProductsActivity.DEFAULT_VALUE;
                        ProductsActivity activity = ProductsActivity.this;
                        // showSection swaps the fragment and the toolbar color, and selectCategory
                        // then records the same choice in the shared CategoryViewModel.
                        activity.showSection(category);
                        activity.getViewModel().selectCategory(category);
                    }
                }
            }
        });
        // Throws if registerForActivityResult returned null; the final field is assigned only
        // here.
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026}\n            }\n        }");
        resultLauncher = launcher;
    }

    @Override
    public final void confirmExit() {
        final class ExitAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MixRepository.reset();
                ProductsActivity activity = ProductsActivity.this;
                // With other activities below this one, the cached market, the stored market JSON
                // and the delivery method are cleared before finishing; as the task root it opens
                // AddressActivity with the flags set below instead, and MixRepository is reset on
                // both paths.
                if (!activity.isTaskRoot()) {
                    BrandMarketCache.market = null;
                    try {
                        String currentTag = CoreApplication.currentTag;
                        // Gson serializes null as the text "null", which this key holds
                        // afterwards; any exception from the write is swallowed, so the delivery
                        // method is still cleared and the activity still finishes.
                        CoreApplication.Companion.getDatabase().putString("CURRENT_MARKET_V20", new GsonBuilder().create().toJson(null));
                    } catch (Exception ignored) {
                    }
                    CurrentOrder.Companion companion = CurrentOrder.Companion;
                    companion.getInstance().setDeliveryMethod(null);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, AddressActivity.class);
                    intent.setFlags(268468224);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }

            public ExitAction() {
                super(0);
            }
        }
        AlertDialogs.showTwoButtonDialog(this, "Tem certeza que deseja sair?", "", "Sim", "N\u00e3o", new ExitAction(), null);
    }

    /**
     * Builds a popup with one entry per SortOrder label in enum order, adds the items of
     * R.menu.product_detail to the same menu, and sends every click to OrderMenuClickListener.
     */
    public final void filtraItens(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PopupMenu menu = new PopupMenu(this, view);
        for (SortOrder sortOrder : SortOrder.values()) {
            menu.getMenu().add(sortOrder.label);
        }
        menu.getMenuInflater().inflate(R.menu.product_detail, menu.getMenu());
        menu.setOnMenuItemClickListener(new OrderMenuClickListener(this, 1));
        menu.show();
    }

    public final CategoryViewModel getViewModel() {
        return (CategoryViewModel) viewModel.getValue();
    }

    /**
     * appConfig must be set, otherwise checkNotNull throws; brand id 349 opens CartActivityV2 and
     * every other brand opens CartActivity.
     */
    public final void openCart(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        Intrinsics.checkNotNull(config);
        Class cartActivity = (config.brandId == 349 ? 1 : 0) != 0 ? CartActivityV2.class : CartActivity.class;
        startActivity(new Intent(this, cartActivity));
    }

    public final void openSearchScreen(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        startActivity(new Intent(this, ProductsSearchActivity.class));
    }

    /**
     * Clears and rebuilds the whole drawer menu on each call, so repeated calls from onResume do
     * not duplicate items.
     */
    public final void populateMenu() {
        ProductsActivityBinding navBinding = binding;
        if (navBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Menu navMenu = ((NavigationView) navBinding.sideNavigationView).getMenu();
        Intrinsics.checkNotNullExpressionValue(navMenu, "binding.sideNavigationView.menu");
        navMenu.clear();
        Menu accountMenu = navMenu.addSubMenu(getString(R.string.opcoes));
        Intrinsics.checkNotNullExpressionValue(accountMenu, "menu.addSubMenu(getString(R.string.opcoes))");
        int i = 0;
        // Item id 1112233 is the only entry at this point, which is why getItem(0) reaches it to
        // set the icon.
        accountMenu.add(R.id.nav_group, 1112233, 0, R.string.sessao_mais);
        accountMenu.getItem(0).setIcon(R.drawable.menu_icon);
        Brand brand = BrandMarketCache.getCurrentBrand();
        // The chat entry is added when the brand is unknown or has general chat, and skipped only
        // for a known brand without it; getItem(1) relies on the submenu holding exactly one item
        // before it.
        if ((brand != null && !brand.getHasGeneralChat() ? 1 : 0) == 0) {
            accountMenu.add(R.id.nav_group, 999999, 1, R.string.talk_with_us);
            accountMenu.getItem(1).setIcon(R.drawable.ic_chat_no_text);
        }
        Menu categoriesMenu = navMenu.addSubMenu(getString(R.string.categories));
        Intrinsics.checkNotNullExpressionValue(categoriesMenu, "menu.addSubMenu(getString(R.string.categories))");
        // Each category becomes an item whose id is the category id and whose order is its list
        // index; getItem(i) finds it because the fresh submenu holds only the items added so far
        // in this loop.
        for (Object item : MixRepository.categories) {
            int i2 = i + 1;
            // The counter check throws only if the index overflows past Integer.MAX_VALUE.
            if (i >= 0) {
                Category category = (Category) item;
                categoriesMenu.add(R.id.nav_group, category.getId(), i, category.getDisplayName());
                categoriesMenu.getItem(i).setIcon(R.drawable.seta15);
                int id = category.getId();
                Category.Companion companion = Category.Companion;
                companion.getClass();
                // The special-id tests run in sequence, so a category matching more than one ends
                // with the last matching icon; ordinary categories keep the default arrow.
                if (id == Category.Companion.getExclusiveOffers().getId()) {
                    categoriesMenu.getItem(i).setIcon(R.drawable.ic_heart);
                }
                if (category.getId() == Category.Companion.getFavorites().getId()) {
                    categoriesMenu.getItem(i).setIcon(R.drawable.ic_heart);
                }
                if (category.getId() == Category.Companion.getHotDeals().getId()) {
                    categoriesMenu.getItem(i).setIcon(R.drawable.ic_fire);
                }
                i = i2;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // Exclusive checkable groups let only one item per submenu be checked at a time.
        accountMenu.setGroupCheckable(R.id.nav_group, true, true);
        categoriesMenu.setGroupCheckable(R.id.nav_group, true, true);
    }

    /**
     * Category id 0 selects the offers fragment tagged "OFFERS_FRAGMENT"; any other id, and a null
     * category, selects the category fragment tagged "SECTIONS_FRAGMENT".
     */
    public final void showSection(Category category) {
        Integer categoryId;
        String tag;
        Fragment fragment;
        if (category != null) {
            categoryId = category.getId();
        } else {
            categoryId = null;
        }
        if (categoryId != null && categoryId.intValue() == 0) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            tag = "OFFERS_FRAGMENT";
            Fragment existing = supportFragmentManager.findFragmentByTag("OFFERS_FRAGMENT");
            Fragment existingFragment;
            if (existing instanceof SectionedProductsFragment) {
                existingFragment = (SectionedProductsFragment) existing;
            } else {
                existingFragment = null;
            }
            // An attached offers fragment is kept, and this path returns without touching the
            // toolbar color, unlike the category path below.
            if (existingFragment != null && existingFragment.isAdded()) {
                return;
            }
            fragment = new SectionedProductsFragment();
            ProductsContentBinding contentBinding = content;
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("content");
                throw null;
            }
            View cartButton = (Button) contentBinding.cartButton;
            Intrinsics.checkNotNullExpressionValue(cartButton, "content.cartButton");
            // Drops on the cart button go to the newly created fragment; the listener is replaced
            // each time a fragment is created.
            cartButton.setOnDragListener(new ProductDragListener(fragment, 1));
            // The fragment receives the extras this activity was started with, including
            // "initial_section" when present.
            fragment.setArguments(getIntent().getExtras());
            FragmentManager manager = getSupportFragmentManager();
            manager.getClass();
            FragmentTransaction transaction = manager.beginTransaction();
            // replace removes whatever fragment is in the container, so moving between id 0 and
            // other ids swaps the two kinds of fragment.
            transaction.replace(R.id.fragmentContainer, fragment, tag);
            transaction.commit();
        } else {
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            tag = "SECTIONS_FRAGMENT";
            Fragment existing2 = supportFragmentManager2.findFragmentByTag("SECTIONS_FRAGMENT");
            Fragment existingFragment;
            if (existing2 instanceof CategoryFragment) {
                existingFragment = (CategoryFragment) existing2;
            } else {
                existingFragment = null;
            }
            // An attached category fragment is kept when moving between non-zero categories, and
            // only the toolbar color is refreshed. Example: going from category 5 to category 7
            // runs no transaction.
            if (existingFragment != null && existingFragment.isAdded()) {
                updateToolbarColor(category);
                return;
            }
            fragment = new CategoryFragment();
            ProductsContentBinding contentBinding2 = content;
            if (contentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("content");
                throw null;
            }
            View cartButton2 = (Button) contentBinding2.cartButton;
            Intrinsics.checkNotNullExpressionValue(cartButton2, "content.cartButton");
            cartButton2.setOnDragListener(new ProductDragListener(fragment, 1));
            fragment.setArguments(getIntent().getExtras());
            FragmentManager manager2 = getSupportFragmentManager();
            manager2.getClass();
            FragmentTransaction transaction2 = manager2.beginTransaction();
            transaction2.replace(R.id.fragmentContainer, fragment, tag);
            transaction2.commit();
        }
        updateToolbarColor(category);
    }

    /**
     * Sends the cached market id, or an empty id when no market is cached, with the current
     * customer's document and id; DiscountsUpdater.INSTANCE receives the coupons. checkNotNull
     * throws when appConfig is missing.
     */
    public final void trackCustomer() {
        MarketApi api = ServiceLocator.INSTANCE.getApi();
        AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
        Intrinsics.checkNotNull(config);
        String configId = BrandMarketCache.getCurrentMarket() != null ? BrandMarketCache.getCurrentMarket().getId() : "";
        Customer.Companion companion = Customer.Companion;
        companion.getClass();
        api.loadMarketCoupons(configId, Customer.Companion.getCurrent().getDocument(), Customer.Companion.getCurrent().getId(), DiscountsUpdater.INSTANCE);
    }

    /**
     * The label is the Cart singleton's total price formatted by PriceFormatter; content must
     * already be bound by onCreate, otherwise this throws.
     */
    public final void updateCartButton() {
        ProductsContentBinding contentBinding = content;
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("content");
            throw null;
        }
        ((Button) contentBinding.cartButton).setText(PriceFormatter.format(Double.valueOf(Cart.Companion.getInstance().getTotalPrice())));
    }

    /**
     * Redraws the drawer header from BrandMarketCache, CurrentOrder and ClientAddresss, binding
     * the header view anew on every call.
     */
    public final void updateHeader() {
        ProductsActivityBinding navBinding = binding;
        String marketName = null;
        Object headerSet = null;
        if (navBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FormBottomSheetBinding header = FormBottomSheetBinding.bind(((NavigationView) navBinding.sideNavigationView).getHeaderView(0));
        Market market = BrandMarketCache.getCurrentMarket();
        String cepText = "";
        String logoUrl;
        if (market == null || (logoUrl = market.getLogoUrl()) == null) {
            logoUrl = "";
        }
        String currentTag = CoreApplication.currentTag;
        Context context = CoreApplication.Companion.getContext();
        // Glide is given an empty URL when there is no market or the market has no logo.
        Glide.with(context).load(logoUrl).into((ImageView) header.marketLogo);
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        TextView titleView = (TextView) header.titleTextView;
        View subtitleView = header.subtitleTextView;
        View marketNameView = header.marketNameTextView;
        // headerSet first takes the market name and is then always set to Unit in this branch, so
        // it ends up null only when no delivery method is chosen, which is what the block below
        // tests.
        if (deliveryMethod != null) {
            TextView deliveryNameView = (TextView) marketNameView;
            Intrinsics.checkNotNullExpressionValue(deliveryNameView, "headerViewBinding.deliveryMethodNameTextView");
            deliveryNameView.setVisibility(0);
            TextView clientCepView = (TextView) subtitleView;
            Intrinsics.checkNotNullExpressionValue(clientCepView, "headerViewBinding.clientCepTextView");
            clientCepView.setVisibility(0);
            TextView topView = (TextView) header.topContainer;
            Market currentMarket = BrandMarketCache.getCurrentMarket();
            if (currentMarket != null) {
                marketName = currentMarket.getName();
                headerSet = marketName;
            }
            // With no cached market the top text is set to null.
            topView.setText(marketName);
            deliveryNameView.setText(deliveryMethod.getDisplayName());
            String headerText;
            // Drive-thru shows a fixed label; otherwise the CEP from ClientAddresss goes through
            // HtmlFormatter, and a missing CEP or a null result puts an empty value into the
            // formatted string.
            if (deliveryMethod.isDrivethru()) {
                headerText = getString(R.string.drivethru);
            } else {
                Object[] formatArgs = new Object[1];
                String cep = ClientAddresss.Companion.getInstance().getCep();
                if (cep != null) {
                    String decodedCep = HtmlFormatter.format(cep);
                    if (decodedCep != null) {
                        cepText = decodedCep;
                    }
                }
                formatArgs[0] = cepText;
                headerText = getString(R.string.cep_with_value, formatArgs);
            }
            clientCepView.setText(headerText);
            titleView.setText(getString(R.string.touch_to_change));
            headerSet = Unit.INSTANCE;
        }
        // Without a delivery method the two detail views are hidden and the title asks for a
        // choice; the logo has still been loaded and the top text is left unchanged.
        if (headerSet == null) {
            View deliveryNameView = (TextView) marketNameView;
            Intrinsics.checkNotNullExpressionValue(deliveryNameView, "headerViewBinding.deliveryMethodNameTextView");
            deliveryNameView.setVisibility(8);
            View clientCepView = (TextView) subtitleView;
            Intrinsics.checkNotNullExpressionValue(clientCepView, "headerViewBinding.clientCepTextView");
            clientCepView.setVisibility(8);
            titleView.setText(getString(R.string.touch_to_select_delivery_method));
        }
    }

    public final void updateToolbarColor(Category category) {
        String noColor = null;
        Integer categoryId;
        if (category != null) {
            categoryId = category.getId();
        } else {
            categoryId = null;
        }
        int noMatch = 0;
        ActivityCardsBinding topBarHolder;
        // Categories 0 and -10 use the app color; -2 and -5 too, all others their own color if set
        if (((categoryId == null || categoryId.intValue() != 0) && (categoryId == null || categoryId.intValue() != -10) ? 0 : 1) != 0) {
            topBarHolder = topBar;
            if (topBarHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topBar");
                throw null;
            }
        } else {
            // Reached for every id except 0 and -10, including a null category. Example: id 12
            // with color "#FF0000" paints that color, while a category without a color falls
            // through to the app color. Color.parseColor throws IllegalArgumentException for a
            // string it cannot parse.
            if ((categoryId != null && categoryId.intValue() == -2 || categoryId != null && categoryId.intValue() == -5 ? 1 : noMatch) == 0 && category != null && category.getColor() != null) {
                ActivityCardsBinding topBarRef = topBar;
                if (topBarRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("topBar");
                    throw null;
                }
                ((Toolbar) topBarRef.toolbar).setBackgroundColor(Color.parseColor(category != null ? category.getColor() : noColor));
                return;
            }
            topBarHolder = topBar;
            if (topBarHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topBar");
                throw null;
            }
        }
        ((Toolbar) topBarHolder.toolbar).setBackgroundResource(R.color.app_color);
    }

    @Override
    public final void onCartChanged() {
        updateCartButton();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String currentTag = CoreApplication.currentTag;
        showTutorial = CoreApplication.Companion.getDatabase().getBoolean("SHOW_TUTORIAL");
        LayoutInflater layoutInflater = getLayoutInflater();
        String fallbackName = null;
        View rootView = layoutInflater.inflate(R.layout.products_activity, null, false);
        int missingId = R.id.sideNavigationView;
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.sideNavigationView);
        if (navigationView != null) {
            missingId = R.id.topBar;
            View topBarView = ViewBindings.findChildViewById(rootView, R.id.topBar);
            if (topBarView != null) {
                int missingChildId = R.id.content;
                View contentView = ViewBindings.findChildViewById(topBarView, R.id.content);
                // A missing child view is reported through the parent it was looked up in
                missingView: {
                    // If content itself is missing, this block is skipped and R.id.content is
                    // reported against topBar. Example: a missing toolbar sets missingChildId to
                    // R.id.toolbar and leaves through the labeled break to the topBar message.
                    if (contentView != null) {
                        int missingInnerId = R.id.cartButton;
                        Button cartButton = (Button) ViewBindings.findChildViewById(contentView, R.id.cartButton);
                        if (cartButton != null) {
                            missingInnerId = R.id.fragmentContainer;
                            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(contentView, R.id.fragmentContainer);
                            if (fragmentContainer != null) {
                                ConstraintLayout contentLayout = (ConstraintLayout) contentView;
                                ProductsContentBinding contentBinding = new ProductsContentBinding(contentLayout, cartButton, fragmentContainer);
                                View progressView = ViewBindings.findChildViewById(topBarView, R.id.progress);
                                if (progressView != null) {
                                    ConstraintLayout progressLayout = (ConstraintLayout) progressView;
                                    ProgressBinding progressBinding = new ProgressBinding(progressLayout);
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(topBarView, R.id.toolbar);
                                    if (toolbar != null) {
                                        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(topBarView, R.id.toolbarLayout);
                                        if (appBarLayout != null) {
                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) topBarView;
                                            ActivityCardsBinding topBarBinding = new ActivityCardsBinding(coordinatorLayout, contentBinding, progressBinding, toolbar, appBarLayout, 2);
                                            // The DrawerLayout is passed both as the root and as
                                            // the drawer; binding, topBar and content are all
                                            // assigned here, before any method that reads them
                                            // runs.
                                            binding = new ProductsActivityBinding(drawerLayout, drawerLayout, navigationView, topBarBinding);
                                            topBar = topBarBinding;
                                            content = contentBinding;
                                            ProductsActivityBinding activityBinding = binding;
                                            if (activityBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            setContentView((DrawerLayout) activityBinding.root);
                                            Object extraValue;
                                            Category initialCategory;
                                            // From API 33 the extra is read with the typed getSerializable. Older
                                            // releases use the untyped Bundle.get and drop any
                                            // value that is not a Category.
                                            if (Build.VERSION.SDK_INT >= 33) {
                                                Bundle extras = getIntent().getExtras();
                                                if (extras == null) {
                                                    initialCategory = null;
                                                } else {
                                                    extraValue = extras.getSerializable("initial_section", Category.class);
                                                    initialCategory = (Category) extraValue;
                                                }
                                            } else {
                                                BaseBundle extras = getIntent().getExtras();
                                                if (extras != null) {
                                                    extraValue = extras.get("initial_section");
                                                } else {
                                                    extraValue = null;
                                                }
                                                if (!(extraValue instanceof Category)) {
                                                    initialCategory = null;
                                                } else {
                                                    initialCategory = (Category) extraValue;
                                                }
                                            }
                                            // The extra is applied to the view model before its
                                            // current category is read below for the title and the
                                            // first section.
                                            if (initialCategory != null) {
                                                getViewModel().selectCategory(initialCategory);
                                            }
                                            // The tutorial opens when the stored flag is false,
                                            // except for brand id 349.
                                            if (!showTutorial) {
                                                AppConfig config = AppEnvironment.Companion.getInstance().appConfig;
                                                Intrinsics.checkNotNull(config);
                                                if ((config.brandId == 349 ? 1 : 0) == 0) {
                                                    startActivity(new Intent(this, TutorialAppActivity.class));
                                                }
                                            }
                                            Category currentCategory = (Category) getViewModel().getCategory().getValue();
                                            ProductsActivityBinding navBinding = binding;
                                            if (navBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            FormBottomSheetBinding header = FormBottomSheetBinding.bind(((NavigationView) navBinding.sideNavigationView).getHeaderView(0));
                                            updateHeader();
                                            ((LinearLayout) header.refuseButton).setOnClickListener(new SecondaryClickListener(this, 9));
                                            ProductsActivityBinding navListenerBinding = binding;
                                            if (navListenerBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((NavigationView) navListenerBinding.sideNavigationView).setNavigationItemSelectedListener(new NavigationItemListener(this, 12));
                                            ProductsActivityBinding topBarSource = binding;
                                            if (topBarSource == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Toolbar actionToolbar = (Toolbar) ((ActivityCardsBinding) topBarSource.topBar).toolbar;
                                            // The toolbar is installed as the action bar first, so
                                            // that getSupportActionBar returns a bar wrapping it;
                                            // the title is the current category's display name, or
                                            // null.
                                            getDelegate().setSupportActionBar(actionToolbar);
                                            ActionBar actionBar = getSupportActionBar();
                                            if (actionBar != null) {
                                                actionBar.setTitle(currentCategory != null ? currentCategory.getDisplayName() : null);
                                            }
                                            ProductsActivityBinding drawerBinding = binding;
                                            if (drawerBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            DrawerLayout drawerLayout2 = (DrawerLayout) drawerBinding.drawerLayout;
                                            ActivityCardsBinding topBarRef = topBar;
                                            if (topBarRef == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("topBar");
                                                throw null;
                                            }
                                            Toolbar actionToolbar2 = (Toolbar) topBarRef.toolbar;
                                            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout2, actionToolbar2, 0, 0);
                                            ProductsActivityBinding drawerBinding2 = binding;
                                            if (drawerBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((DrawerLayout) drawerBinding2.drawerLayout).addDrawerListener(toggle);
                                            // syncState aligns the toggle's drawer icon with the
                                            // drawer's current open or closed state.
                                            toggle.syncState();
                                            LiveData categoryLiveData = getViewModel().getCategory();
                                            ProductsCategoryTitleLambda titleLambda = new ProductsCategoryTitleLambda(this);
                                            // Both observers are tied to this activity's
                                            // lifecycle, so they receive updates only while it is
                                            // started and are removed when it is destroyed.
                                            categoryLiveData.observe(this, new LambdaObserver(titleLambda));
                                            LiveData liveData = (MutableLiveData) getViewModel().products.getValue();
                                            ProductsListLambda listLambda = new ProductsListLambda(this);
                                            liveData.observe(this, new LambdaObserver(listLambda));
                                            Cart.Companion companion = Cart.Companion;
                                            companion.getClass();
                                            companion.saveEditingOrder(null);
                                            final class CartRefresher extends Lambda implements Function0 {
                                                @Override
                                                public final Object invoke() {
                                                    int defaultValue = ProductsActivity.DEFAULT_VALUE;
                                                    ProductsActivity activity = ProductsActivity.this;
                                                    activity.getViewModel().getCartRenewed().setValue(Boolean.TRUE);
                                                    activity.updateCartButton();
                                                    return Unit.INSTANCE;
                                                }

                                                public CartRefresher() {
                                                    super(0);
                                                }
                                            }
                                            // The callback passed here sets cartRenewed to true
                                            // and then redraws the cart button with the renewed
                                            // total.
                                            companion.getInstance().renewPrices(new CartRefresher());
                                            // Resets the recommended-cart-products flag each time
                                            // this screen is created.
                                            com.caltanor.core.CoreApplication.Companion.getDatabase().putBoolean("SHOWED_RECOMMENDED_CART_PRODUCTS", Boolean.FALSE);
                                            // Shows the section for the current category; a null
                                            // category leads to the category fragment.
                                            showSection((Category) getViewModel().getCategory().getValue());
                                            // The home view event runs only for brands that have
                                            // the CRM module.
                                            if (BrandMarketCache.hasBrandModule(Module.CRM)) {
                                                HomeViewEvent.INSTANCE.run();
                                            }
                                            trackCustomer();
                                            OffersLoader.fetchOffers(1, this);
                                            // The CRM prompt appears only when IS_CRM_LOGGED is
                                            // stored false, CRM is enabled and the brand CRM's crm
                                            // value equals "propz"; the message appends the CRM
                                            // name, or null when the second read finds no brand
                                            // CRM.
                                            if (!CoreApplication.Companion.getDatabase().getBoolean("IS_CRM_LOGGED") && BrandMarketCache.isCrmEnabled()) {
                                                BrandCRM crm = BrandMarketCache.getBrandCrm();
                                                if (Intrinsics.areEqual(crm != null ? crm.getCrm() : null, "propz")) {
                                                    String string = getString(R.string.aviso);
                                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.aviso)");
                                                    BrandCRM crm1 = BrandMarketCache.getBrandCrm();
                                                    String offersText = CustomerIdProvider.concat("Conhe\u00e7a as ofertas do ", crm1 != null ? crm1.getName() : fallbackName);
                                                    MercaCRMLoginLambda loginLambda = new MercaCRMLoginLambda(this);
                                                    new CustomerInfoDialog(this, string, 8, offersText, null, loginLambda, 1008).show();
                                                }
                                            }
                                            // The normal exit; every path below ends in a
                                            // NullPointerException that names a missing view.
                                            return;
                                        }
                                        missingChildId = R.id.toolbarLayout;
                                        break missingView;
                                    }
                                    missingChildId = R.id.toolbar;
                                    break missingView;
                                }
                                missingChildId = R.id.progress;
                                break missingView;
                            }
                        }
                        // Reached when cartButton or fragmentContainer is missing inside content.
                        String message = "Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingInnerId));
                        throw new NullPointerException(message);
                    }
                }
                String message = "Missing required view with ID: ".concat(topBarView.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
        }
        // Reached when sideNavigationView or topBar is missing under the root.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onCustomerUpdated(Customer customer) {
        Intrinsics.checkNotNullParameter(customer, "customer");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The menu is rebuilt only once categories have loaded; an empty list leaves the drawer as
        // it was.
        if (!((Collection) MixRepository.categories).isEmpty()) {
            populateMenu();
        }
        CategoryViewModel viewModel = getViewModel();
        // Setting the reload trigger to its own current value notifies its active observers again
        // without changing the value.
        viewModel.getReloadTrigger().setValue(viewModel.getReloadTrigger().getValue());
        updateCartButton();
        // A new coupon request runs on every resume, in addition to the one in onCreate.
        trackCustomer();
        String appId = AnalyticsLogger.appId;
        AnalyticsLogger.logScreenView(this, "tela_ofertas");
    }

    /**
     * After the delivery method or address changed: the drawer header and the cart total again.
     */
    public final void reloadViews() {
        // Both methods read the singletons at call time, so one call after a change is enough;
        // nothing is cached in this activity.
        updateHeader();
        updateCartButton();
    }
}
