/*
 * Builds the catalog screen inside a drawer. onCreate binds the layout by hand and fills the
 * binding, topBar and cartBadgeDrawable fields, which later methods use without null checks. It
 * then wires the header, drawer toggle, toolbar and view-model observers and starts price renewal,
 * the coupon sync and the offers fetch. showSection, called from onCreate and after a successful
 * CRM login, swaps the fragment in fragmentContainer and recolors the toolbar through
 * updateToolbarColor. On resume the side menu is rebuilt from MixRepository.categories. Back press
 * asks for confirmation before clearing the repository and, when the activity is not the task
 * root, the stored market and delivery method.
 */
package com.caltanor.core.products.activities;

import android.annotation.SuppressLint;
import com.caltanor.core.AppEnvironment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import badge.CartBadgeDrawable;

import base.BaseActivity;

import app.catalog.SectionedProductsFragment;
import app.catalog.CategoryFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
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

import app.crm.AlertDialogs;
import app.crm.BrandMarketCache;
import app.crm.HomeViewEvent;
import app.crm.MixRepository;
import app.crm.SortOrder;

import support.AppConfig;

import app.ui.binding.FormBottomSheetBinding;
import databinding.ProductsActivityV2Binding;

import app.checkout.CustomerInfoDialog;

import app.dialog.ViewClickHandler;

import java.util.Collection;
import java.util.Objects;

import kotlin.Unit;

import layouts.TextBinding;


import caltanor.fgl.com.maerainha.R;

import kotlin.jvm.internal.Reflection;

import app.listeners3.DispatchListener;

import products.ProductsSortMenuListener;
import products.ProductsV2CategoryTitleLambda;
import products.ProductsV2MercaCRMLoginLambda;
import products.ProductsV2ListLambda;

import progress.ProgressBinding;

import api.MarketApi;

import services.ServiceLocator;

import network.HtmlFormatter;

import app.crm2.AnalyticsLogger;
import app.crm2.OffersLoader;

import androidx.activity.result.contract.ActivityResultContracts;

import helpers.CustomerIdProvider;

import viewbinding.TopBarBinding;

import app.viewmodel.CategoryViewModel;

import views.LayoutChangeListener;

import androidx.viewbinding.ViewBindings;

/**
 * Main screen with the products catalog, with the categories displayed.
 */
public final class ProductsActivityV2 extends BaseActivity {
    /**
     * Assigned 0 in the static block below, the same id that showSection routes to the offers
     * fragment.
     */
    public static final int OFFERS_CATEGORY_ID;

    static {
        OFFERS_CATEGORY_ID = 0;
    }

    /**
     * Assigned in onCreate; updateHeader, buildSideMenu and the drawer setup read it without null
     * checks, so they depend on onCreate having run.
     */
    public ProductsActivityV2Binding binding;
    /**
     * Same TopBarBinding as binding.topBar, kept separately for showSection, updateToolbarColor
     * and the cart button listener.
     */
    public TopBarBinding topBar;
    public boolean showTutorial;
    /**
     * Created in onCreate before the renewPrices callback or onResume can call updateCartBadge,
     * which does not check it for null.
     */
    public CartBadgeDrawable cartBadgeDrawable;
    /**
     * ViewModelLazy creates CategoryViewModel on the first getValue call, using the three helper
     * objects built around this activity for the store, the factory and the creation extras.
     */
    public final ViewModelLazy<CategoryViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new ViewModelStoreOwnerLambda(this), new ViewModelFactoryProvider(this), new CreationExtrasLambda(this));

    public final CategoryViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Registered in the instance initializer below, during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> crmLoginLauncher;

    {
        androidx.activity.result.ActivityResultLauncher c_ = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object o) {
                androidx.activity.result.ActivityResult a1 = (androidx.activity.result.ActivityResult) o;
                // Only -1 (Activity.RESULT_OK) is handled, and only an IS_CRM_LOGGED extra equal
                // to Boolean.TRUE opens the exclusive offers. A missing intent, missing extras or
                // any other value leaves the screen unchanged.
                if (a1.getResultCode() == -1) {
                    Intent B = a1.getData();
                    Object o1 = null;
                    if (B != null) {
                        Bundle B2 = B.getExtras();
                        if (B2 != null) {
                            o1 = B2.get("IS_CRM_LOGGED");
                        }
                    }
                    if (Objects.equals(o1, Boolean.TRUE)) {
                        Category b1 = Category.Companion.getExclusiveOffers();
                        int offersCategoryId = OFFERS_CATEGORY_ID;
                        // The fragment is swapped directly and the view model's selection is
                        // updated too, so both agree on the exclusive offers category.
                        showSection(b1);
                        getViewModel().selectSection(b1);
                    }
                }
            }
        });
        this.crmLoginLauncher = c_;
    }

    public final void updateHeader() {
        // Acts as a flag: it becomes Unit.INSTANCE only when a delivery method exists. While it
        // stays null, the block at the end hides the delivery method and clientCep text views and
        // asks the user to select a method.
        Object o = null;
        ProductsActivityV2Binding view = this.binding;
        FormBottomSheetBinding bind = FormBottomSheetBinding.bind(((NavigationView) view.sideNavigationView).getHeaderView(0));
        Market market = BrandMarketCache.getCurrentMarket();
        String cepText = "";
        String logoUrl;
        // A missing market or logo URL falls back to an empty string before it is handed to Glide.
        if (market == null || (logoUrl = market.getLogoUrl()) == null) {
            logoUrl = "";
        }
        Context context = CoreApplication.serviceLocator.getContext();
        com.bumptech.glide.Glide.with(context).load(logoUrl).into((ImageView) bind.marketLogoImageView);
        DeliveryMethod deliveryMethod = CurrentOrder.Companion.getInstance().getDeliveryMethod();
        if (deliveryMethod != null) {
            TextView view2 = (TextView) bind.deliveryMethodNameTextView;
            view2.setVisibility(0);
            TextView view3 = (TextView) bind.clientCepTextView;
            view3.setVisibility(0);
            Market currentMarket = BrandMarketCache.getCurrentMarket();
            ((TextView) bind.topContainer).setText(currentMarket != null ? currentMarket.getName() : null);
            view2.setText(deliveryMethod.getDisplayName());
            String deliveryAddressInformation;
            // Drive-thru shows the fixed drivethru string. Otherwise getCep() is formatted by
            // HtmlFormatter and placed into cep_with_value, with an empty value when the raw or
            // formatted value is null.
            if (deliveryMethod.isDrivethru()) {
                deliveryAddressInformation = getString(R.string.drivethru);
            } else {
                String cep = ClientAddresss.Companion.getInstance().getCep();
                if (cep != null) {
                    String formattedCep = HtmlFormatter.format(cep);
                    if (formattedCep != null) {
                        cepText = formattedCep;
                    }
                }
                deliveryAddressInformation = getString(R.string.cep_with_value, new Object[]{cepText});
            }
            view3.setText(deliveryAddressInformation);
            ((TextView) bind.touchToChangeTextView).setText(getString(R.string.touch_to_change));
            o = Unit.INSTANCE;
        }
        if (o == null) {
            TextView view4 = (TextView) bind.deliveryMethodNameTextView;
            view4.setVisibility(8);
            TextView view5 = (TextView) bind.clientCepTextView;
            view5.setVisibility(8);
            ((TextView) bind.touchToChangeTextView).setText(getString(R.string.touch_to_select_delivery_method));
        }
    }

    @Override
    public final void onCustomerUpdated(Customer customer) {
    }

    /**
     * Requests the automatic coupons of the current market for the
     * current customer. DiscountsSaver handles the result. Runs on create and on every resume.
     */
    public final void syncCustomer() {
        MarketApi api = ServiceLocator.api.getApi();
        AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
        // An absent current market sends an empty market id; the coupon list comes back through
        // DiscountsSaver.invoke.
        String valueOf = BrandMarketCache.getCurrentMarket() != null ? BrandMarketCache.getCurrentMarket().getId() : "";
        api.loadMarketCoupons(valueOf, Customer.Companion.getCurrent().getDocument(), Customer.Companion.getCurrent().getId(), DiscountsSaver.INSTANCE);
    }

    /**
     * Category id 0 gets a SectionedProductsFragment under the tag OFFERS_FRAGMENT. Any other id,
     * a null id or a null category gets an UnsectionedProductsFragment under SECTIONS_FRAGMENT.
     * Each kind is looked up by its tag first, so a matching fragment that is added is kept and
     * no transaction runs.
     */
    public final void showSection(Category category) {
        Fragment fragment = null;
        Integer id = category != null ? category.getId() : null;
        String str;
        Fragment newFragment;
        FragmentTransaction aVar;
        // A null category or null id takes this branch, like any id other than 0, and the
        // change-order button is shown only here.
        if (id == null || id.intValue() != 0) {
            TopBarBinding topBarBinding = this.topBar;
            ImageButton imageButton = (ImageButton) topBarBinding.changeOrderButton;
            imageButton.setVisibility(0);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            str = "SECTIONS_FRAGMENT";
            Fragment E = supportFragmentManager.findFragmentByTag("SECTIONS_FRAGMENT");
            if (E instanceof CategoryFragment) {
                fragment = (CategoryFragment) E;
            }
            // An existing category fragment is kept, but the toolbar is still recolored for the
            // new category.
            if (fragment != null && fragment.isAdded()) {
                updateToolbarColor(category);
                return;
            }
            newFragment = new CategoryFragment();
            // Both fragment kinds receive the activity's intent extras as arguments, including
            // initial_section when it is present.
            newFragment.setArguments(this.getIntent().getExtras());
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            aVar = supportFragmentManager2.beginTransaction();
        } else {
            TopBarBinding topBarBinding2 = this.topBar;
            ImageButton imageButton2 = (ImageButton) topBarBinding2.changeOrderButton;
            imageButton2.setVisibility(8);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            str = "OFFERS_FRAGMENT";
            Fragment E2 = supportFragmentManager.findFragmentByTag("OFFERS_FRAGMENT");
            if (E2 instanceof SectionedProductsFragment) {
                fragment = (SectionedProductsFragment) E2;
            }
            // An added offers fragment returns without calling updateToolbarColor.
            if (fragment != null && fragment.isAdded()) {
                return;
            }
            newFragment = new SectionedProductsFragment();
            newFragment.setArguments(this.getIntent().getExtras());
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            aVar = supportFragmentManager2.beginTransaction();
        }
        // replace removes whatever fragment fills fragmentContainer, so only one of the two tags
        // is present afterwards. commit is asynchronous, so findFragmentByTag may not see the new
        // fragment until the transaction runs.
        aVar.replace(R.id.fragmentContainer, newFragment, str);
        aVar.commit();
        updateToolbarColor(category);
    }

    /**
     * Ids 0, -10, -2 and -5 use the app color resource, and so do a null category and a category
     * without a color. Any other id takes its color from getColor(). That value must be a string
     * Color.parseColor accepts, such as "#FF8800".
     */
    public final void updateToolbarColor(Category category) {
        Integer id = category != null ? category.getId() : null;
        if (id != null && (id.intValue() == 0 || id.intValue() == -10)) {
            TopBarBinding topBarBinding = this.topBar;
            ((Toolbar) topBarBinding.toolbar).setBackgroundResource(R.color.app_color);
            return;
        }
        boolean z2 = id != null && (id.intValue() == -2 || id.intValue() == -5);
        // A null id skips the -2 and -5 test, so a category with a null id but a color still gets
        // its own color. An unparsable string makes Color.parseColor throw
        // IllegalArgumentException out of this method.
        if (!z2 && category != null && category.getColor() != null) {
            TopBarBinding topBarBinding2 = this.topBar;
            ((Toolbar) topBarBinding2.toolbar).setBackgroundColor(Color.parseColor(category != null ? category.getColor() : null));
            return;
        }
        TopBarBinding topBarBinding3 = this.topBar;
        ((Toolbar) topBarBinding3.toolbar).setBackgroundResource(R.color.app_color);
    }

    public final void buildSideMenu() {
        ProductsActivityV2Binding binding = this.binding;
        Menu menu = ((NavigationView) binding.sideNavigationView).getMenu();
        // Cleared first so that each resume rebuilds the menu rather than appending to it.
        menu.clear();
        Menu addSubMenu = menu.addSubMenu(getString(R.string.opcoes));
        int i = 0;
        // The options entry uses fixed id 1112233 and the chat entry 999999, both in the same
        // nav_group as the category items below.
        addSubMenu.add(R.id.nav_group, 1112233, 0, R.string.sessao_mais);
        addSubMenu.getItem(0).setIcon(R.drawable.menu_icon);
        Brand brand = BrandMarketCache.getCurrentBrand();
        // True when no brand is cached or the brand has general chat, so only a cached brand
        // without it hides the chat entry.
        boolean z2 = !(brand != null && !brand.getHasGeneralChat());
        if (z2) {
            addSubMenu.add(R.id.nav_group, 999999, 1, R.string.talk_with_us);
            // Index 1 is the chat item because it was added right after the options item.
            addSubMenu.getItem(1).setIcon(R.drawable.ic_chat_no_text);
        }
        Menu addSubMenu2 = menu.addSubMenu(getString(R.string.categories));
        // i is both the order value of each new item and the index passed to getItem, so the two
        // stay in step while items are only appended.
        for (Object next : MixRepository.categories) {
            int i3 = i + 1;
            Category category = (Category) next;
            addSubMenu2.add(R.id.nav_group, category.getId(), i, category.getDisplayName());
            addSubMenu2.getItem(i).setIcon(R.drawable.seta15);
            // The checks run in sequence, so an id matching several special categories keeps the
            // last icon set: hot deals over favorites over exclusive offers.
            if (category.getId() == Category.Companion.getExclusiveOffers().getId()) {
                addSubMenu2.getItem(i).setIcon(R.drawable.ic_heart);
            }
            if (category.getId() == Category.Companion.getFavorites().getId()) {
                addSubMenu2.getItem(i).setIcon(R.drawable.ic_heart);
            }
            if (category.getId() == Category.Companion.getHotDeals().getId()) {
                addSubMenu2.getItem(i).setIcon(R.drawable.ic_fire);
            }
            i = i3;
        }
        // Makes each group single-choice checkable; both submenus share nav_group.
        addSubMenu.setGroupCheckable(R.id.nav_group, true, true);
        addSubMenu2.setGroupCheckable(R.id.nav_group, true, true);
    }

    public final void filtraItens(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        SortOrder[] values = SortOrder.values();
        int length = values.length;
        int i = 0;
        // Every SortOrder label is added with default id and order, then the product_detail menu
        // resource is inflated into the same menu after them. Clicks on any item go to
        // ProductsSortMenuListener.
        while (i < length) {
            popupMenu.getMenu().add(values[i].label);
            i++;
        }
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        Menu menu = popupMenu.getMenu();
        menuInflater.inflate(R.menu.product_detail, menu);
        popupMenu.setOnMenuItemClickListener(new ProductsSortMenuListener(this));
        popupMenu.show();
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views exist and used below to decide whether the tutorial opens.
        showTutorial = CoreApplication.serviceLocator.getDatabase().getBoolean("SHOW_TUTORIAL");
        // The layout is bound by hand: each required child is looked up, and a missing one throws
        // NullPointerException naming its resource before any field is assigned.
        View view = getLayoutInflater().inflate(R.layout.products_activity_v2, null, false);
        DrawerLayout drawerLayout = (DrawerLayout) view;
        NavigationView sideNavigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.sideNavigationView);
        if (sideNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.sideNavigationView)));
        }
        View topBarView = ViewBindings.findChildViewById(view, R.id.topBar);
        if (topBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.topBar)));
        }
        ImageButton cartButton = (ImageButton) ViewBindings.findChildViewById(topBarView, R.id.cartButton);
        if (cartButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(topBarView.getResources().getResourceName(R.id.cartButton)));
        }
        ImageButton changeOrderButton = (ImageButton) ViewBindings.findChildViewById(topBarView, R.id.changeOrderButton);
        if (changeOrderButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(topBarView.getResources().getResourceName(R.id.changeOrderButton)));
        }
        View contentView = ViewBindings.findChildViewById(topBarView, R.id.content);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(topBarView.getResources().getResourceName(R.id.content)));
        }
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(contentView, R.id.fragmentContainer);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(R.id.fragmentContainer)));
        }
        TextBinding contentBinding = new TextBinding(14, (ConstraintLayout) contentView, fragmentContainer);
        View progressView = ViewBindings.findChildViewById(topBarView, R.id.progress);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(topBarView.getResources().getResourceName(R.id.progress)));
        }
        ProgressBinding progressBinding = new ProgressBinding((ConstraintLayout) progressView);
        Toolbar toolbarView = (Toolbar) ViewBindings.findChildViewById(topBarView, R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(topBarView.getResources().getResourceName(R.id.toolbar)));
        }
        AppBarLayout toolbarLayout = (AppBarLayout) ViewBindings.findChildViewById(topBarView, R.id.toolbarLayout);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(topBarView.getResources().getResourceName(R.id.toolbarLayout)));
        }
        TopBarBinding topBarBinding = new TopBarBinding((CoordinatorLayout) topBarView, cartButton, changeOrderButton, contentBinding, progressBinding, toolbarView, toolbarLayout, 1);
        // The same DrawerLayout is both the root view and the drawer used by the toggle further
        // down.
        this.binding = new ProductsActivityV2Binding(drawerLayout, drawerLayout, sideNavigationView, topBarBinding);
        this.topBar = topBarBinding;
        setContentView((DrawerLayout) this.binding.rootView);
        Bundle extras = getIntent().getExtras();
        Object initialSection;
        // An initial_section extra that is a Category preselects the section in the view model. A
        // missing extra or another type keeps the view model's own selection.
        if (extras != null) {
            initialSection = extras.get("initial_section");
        } else {
            initialSection = null;
        }
        Category category;
        if (initialSection instanceof Category) {
            category = (Category) initialSection;
        } else {
            category = null;
        }
        if (category != null) {
            getViewModel().selectSection(category);
        }
        this.cartBadgeDrawable = new CartBadgeDrawable(this);
        ((ImageButton) this.topBar.cartButton).addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
        // The tutorial opens when SHOW_TUTORIAL is false, except for brand id 349.
        if (!showTutorial) {
            AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
            boolean z = appConfig.brandId == 349;
            if (!z) {
                Intent intent = new Intent(this, TutorialAppActivity.class);
                startActivity(intent);
            }
        }
        // Read once here for the starting action bar title, after any initial_section selection
        // above.
        Category selectedSection = (Category) getViewModel().getSelectedSection().getValue();
        // A second binding of the same header view, used only to attach the change-delivery click
        // handler; updateHeader binds its own.
        FormBottomSheetBinding headerBinding = FormBottomSheetBinding.bind(((NavigationView) this.binding.sideNavigationView).getHeaderView(0));
        updateHeader();
        ((LinearLayout) headerBinding.changeDeliveryLayout).setOnClickListener(new ViewClickHandler(this, 8));
        ((NavigationView) this.binding.sideNavigationView).setNavigationItemSelectedListener(new DispatchListener(this, 17));
        Toolbar toolbar = (Toolbar) ((TopBarBinding) this.binding.topBar).toolbar;
        // The toolbar must be the action bar before getSupportActionBar() is read for the title.
        getDelegate().setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(selectedSection != null ? selectedSection.getDisplayName() : null);
        }
        DrawerLayout drawer = (DrawerLayout) this.binding.drawerLayout;
        Toolbar topBarToolbar = (Toolbar) this.topBar.toolbar;
        // Passes 0 for both description string resources of the toggle.
        androidx.appcompat.app.ActionBarDrawerToggle drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawer, topBarToolbar, 0, 0);
        ((DrawerLayout) this.binding.drawerLayout).addDrawerListener(drawerToggle);
        // syncState matches the toggle icon to the drawer's current open or closed state.
        drawerToggle.syncState();
        LiveData data = getViewModel().getSelectedSection();
        ProductsV2CategoryTitleLambda categoryTitleLambda = new ProductsV2CategoryTitleLambda(this);
        // Both observers are tied to this activity's lifecycle, so they receive values only while
        // it is started and are removed on destroy.
        data.observe(this, new ObserverAdapter(categoryTitleLambda));
        LiveData value = (MutableLiveData) getViewModel().sectionsLiveData.getValue();
        ProductsV2ListLambda listLambda = new ProductsV2ListLambda(this);
        value.observe(this, new ObserverAdapter(listLambda));
        Cart.Companion.saveEditingOrder(null);
        // The callback raises the view model's offers flag and refreshes the badge when
        // renewPrices calls it; cartBadgeDrawable is already set at this point.
        Cart.Companion.getInstance().renewPrices(() -> {
            int offersCategoryId = OFFERS_CATEGORY_ID;
            getViewModel().getOffersFlag().setValue(Boolean.TRUE);
            updateCartBadge();
            return Unit.INSTANCE;
        });
        // Reset to false on every creation of this screen.
        CoreApplication.serviceLocator.getDatabase().putBoolean("SHOWED_RECOMMENDED_CART_PRODUCTS", Boolean.FALSE);
        // A null selected section shows the category fragment, following the branch in
        // showSection.
        showSection((Category) getViewModel().getSelectedSection().getValue());
        if (BrandMarketCache.hasBrandModule(Module.CRM)) {
            HomeViewEvent.INSTANCE.run();
        }
        syncCustomer();
        OffersLoader.fetchOffers(1, this);
        // The CRM invitation dialog appears only when the IS_CRM_LOGGED flag is false, CRM is
        // enabled and the brand's CRM name equals the literal compared below.
        if (!CoreApplication.serviceLocator.getDatabase().getBoolean("IS_CRM_LOGGED") && BrandMarketCache.isCrmEnabled()) {
            BrandCRM brandCrm = BrandMarketCache.getBrandCrm();
            if (Objects.equals(brandCrm != null ? brandCrm.getCrm() : null, "propz")) {
                String string5 = getString(R.string.aviso);
                BrandCRM brandCrm2 = BrandMarketCache.getBrandCrm();
                String str = CustomerIdProvider.concat("Conhe\u00e7a as ofertas do ", brandCrm2 != null ? brandCrm2.getName() : null);
                new CustomerInfoDialog(this, string5, 8, str, null, new ProductsV2MercaCRMLoginLambda(this), 1008).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no categories loaded, the menu from an earlier build is left as it is.
        if (!((Collection) MixRepository.categories).isEmpty()) {
            buildSideMenu();
        }
        CategoryViewModel viewModel = getViewModel();
        // Sets the current sections state to itself, which makes LiveData dispatch the same value
        // to its active observers again.
        viewModel.getSectionsState().setValue(viewModel.getSectionsState().getValue());
        updateCartBadge();
        syncCustomer();
        // Logs the screen view on every resume, not only on first display.
        AnalyticsLogger.logScreenView(this, "tela_ofertas");
    }

    @Override
    public final void onCartChanged() {
        updateCartBadge();
    }

    public final void updateCartBadge() {
        CartBadgeDrawable cartBadgeDrawable = this.cartBadgeDrawable;
        // The badge count is taken from the cart's total amount on each call.
        cartBadgeDrawable.setCount(Cart.Companion.getInstance().getTotalAmount());
    }

    public final void openCart(View view) {
        Class targetClass;
        AppConfig appConfig = AppEnvironment.Companion.getInstance().appConfig;
        // Brand id 349 opens CartActivityV2 and any other brand opens CartActivity, the same id
        // check that skips the tutorial in onCreate.
        if (appConfig.brandId == 349) {
            targetClass = CartActivityV2.class;
        } else {
            targetClass = CartActivity.class;
        }
        Intent intent = new Intent(this, targetClass);
        startActivity(intent);
    }

    public final void openSearchScreen(View view) {
        Intent intent = new Intent(this, ProductsSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // Nothing is cleared until the user confirms in the dialog.
        AlertDialogs.showConfirmation(this, "Tem certeza que deseja sair?", "", "Sim", "N\u00e3o", () -> {
            MixRepository.reset();
            // When not the task root, it clears the cached market, stores Gson's text for null
            // under CURRENT_MARKET_V20 and clears the delivery method. It then finishes through
            // the superclass back handling, since super inside the lambda refers to the activity's
            // superclass. As the root, only the repository is reset and AddressActivity starts, so
            // the market is kept.
            if (!isTaskRoot()) {
                BrandMarketCache.market = null;
                try {
                    // A failure while storing is caught so that the back navigation still happens.
                    CoreApplication.serviceLocator.getDatabase().putString("CURRENT_MARKET_V20", new com.google.gson.GsonBuilder().create().toJson(null));
                } catch (Exception ignored) {
                    // the stored market is left as it was
                }
                CurrentOrder.Companion.getInstance().setDeliveryMethod(null);
                super.onBackPressed();
            } else {
                Intent intent = new Intent(this, AddressActivity.class);
                intent.setFlags(268468224);
                startActivity(intent);
            }
            return Unit.INSTANCE;
        }, null);
    }

    /**
     * After the delivery method or address changed: the drawer header and the cart badge again.
     */
    public final void reloadViews() {
        updateHeader();
        updateCartBadge();
    }
}
