/*
 * Shows one or more products in a swipeable pager, lets the user change each product's cart
 * amount, and lists related products in a grid below. onCreate binds the views by hand and then
 * either loads a product named by a deep link, asking first when the cart belongs to another
 * market, or fills the pager from a Mix passed in the extras. A product loaded from a deep link
 * reaches showLinkedProduct; both that path and the extras path run setupProductPager and then
 * setupRelatedProducts, which need at least one product and a valid current page. Each page change
 * refreshes the amount field, cart badge, wholesale text, info tab and recommendations.
 * refreshCartState runs again on resume and after every cart change, and the cart, current order
 * and market cache are singletons shared with other screens.
 */
package com.caltanor.core.activities

import android.annotation.SuppressLint
import com.caltanor.core.AppEnvironment
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.ui.ViewBindings
import helpers.CustomerIdProvider

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.adapters.ProductAdapter
import com.caltanor.core.AppSession
import com.caltanor.core.enums.OrderItemOrigin
import com.caltanor.core.model.Customer
import com.caltanor.core.model.Market
import com.caltanor.core.model.ProductList
import com.caltanor.core.model.brand.Module
import com.caltanor.core.model.impulse.ImpulseRecommendation
import com.caltanor.core.products.activities.ProductsActivity
import com.caltanor.core.products.activities.ProductsActivityV2
import com.caltanor.core.products.model.Category
import com.caltanor.core.products.model.Mix
import com.caltanor.core.products.model.Product
import com.caltanor.core.singletons.Cart
import com.caltanor.core.singletons.CurrentOrder
import com.caltanor.core.ui.ClearFocusEditText

import badge.CartBadgeDrawable

import app.crm.AlertDialogs
import app.crm.BrandMarketCache
import app.crm.MixRepository
import app.crm.ProductTracker
import app.crm.ProductViewEvent

import app.crm2.AnalyticsLogger as Analytics

import app.ui.binding.ProductDetailV2Binding as ProductDetailBinding

import java.util.UUID

import network.ApiCaller
import network.HtmlFormatter
import app.ui.text.TextStyler

import app.listeners3.TabConfigurator

import caltanor.fgl.com.maerainha.R

import app.format.PriceFormatter

import app.listeners2.CartBadgeLayoutListener
import app.listeners2.CartRefresher
import app.listeners2.DialogClickListener3
import app.listeners2.DismissClickListener
import app.listeners2.EmptyTripleCallback
import app.listeners2.FinishActivityAction
import app.listeners2.GoToMarketAction
import app.listeners2.ListCreateClickListener
import app.listeners2.ProductDetailLoadCallback2
import app.listeners2.SearchSubmitListener
import app.listeners2.TrackingSuccessLogger
import app.listeners2.UrlFailureLogger
import app.listeners2.UrlSuccessLogger

import base.BaseActivity

import app.ui.adapters.DisplayMode
import app.ui.adapters.MixAdapter
import app.ui.adapters.ProductAdapter2

import app.listeners3.DispatchListener

import services.ServiceLocator

/**
 * Handlers such as openCart, showMenu, addToCart, back, removeFromCart and changeProductAmount
 * take a single View, the signature an android:onClick attribute requires.
 */
class ProductDetailActivityV2 : BaseActivity() {

    /**
     * Set once in onCreate before setContentView; every view access goes through it, so no method
     * that touches views may run before onCreate has assigned it.
     */
    lateinit var binding: ProductDetailBinding

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false; the root is cast to RelativeLayout when
        // the binding is built.
        val view = layoutInflater.inflate(R.layout.product_detail_activity_v2, null, false)
        // Looks up every view of the layout; the id of the first missing one is reported
        var missingId = R.id.addButton
        val productBinding: ProductDetailBinding? = run bind@{
            // Some views, such as this one, backButton, focusableLinearLayout, menuButton,
            // removeButton, toolbarLayout and unitTextView, are only checked for presence and not
            // kept in the binding, so the layout must still contain them.
            if (ViewBindings.findChildViewById(view, R.id.addButton) as ImageButton? == null) return@bind null
            missingId = R.id.additional_info_text_view
            val additionalInfoTextView = ViewBindings.findChildViewById(view, R.id.additional_info_text_view) as TextView?
                ?: return@bind null
            missingId = R.id.amountEditText
            val amountEditText = ViewBindings.findChildViewById(view, R.id.amountEditText) as ClearFocusEditText?
                ?: return@bind null
            missingId = R.id.backButton
            if (ViewBindings.findChildViewById(view, R.id.backButton) as ImageButton? == null) return@bind null
            missingId = R.id.cartButton
            val cartButton = ViewBindings.findChildViewById(view, R.id.cartButton) as ImageButton?
                ?: return@bind null
            missingId = R.id.focusableLinearLayout
            if (ViewBindings.findChildViewById(view, R.id.focusableLinearLayout) as LinearLayout? == null) return@bind null
            missingId = R.id.infoTabLayout
            val infoTabLayout = ViewBindings.findChildViewById(view, R.id.infoTabLayout) as TabLayout?
                ?: return@bind null
            missingId = R.id.infoTabScrollView
            val infoTabScrollView = ViewBindings.findChildViewById(view, R.id.infoTabScrollView) as NestedScrollView?
                ?: return@bind null
            missingId = R.id.menuButton
            if (ViewBindings.findChildViewById(view, R.id.menuButton) as ImageView? == null) return@bind null
            missingId = R.id.relatedProductsRecyclerView
            val relatedProductsRecyclerView =
                ViewBindings.findChildViewById(view, R.id.relatedProductsRecyclerView) as RecyclerView?
                    ?: return@bind null
            missingId = R.id.removeButton
            if (ViewBindings.findChildViewById(view, R.id.removeButton) as ImageButton? == null) return@bind null
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
                ?: return@bind null
            missingId = R.id.toolbarLayout
            if (ViewBindings.findChildViewById(view, R.id.toolbarLayout) as AppBarLayout? == null) return@bind null
            missingId = R.id.totalPriceLabel
            val totalPriceLabel = ViewBindings.findChildViewById(view, R.id.totalPriceLabel) as TextView?
                ?: return@bind null
            missingId = R.id.unitTextView
            if (ViewBindings.findChildViewById(view, R.id.unitTextView) as TextView? == null) return@bind null
            missingId = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager2?
                ?: return@bind null
            missingId = R.id.wholesaleAmountTextView
            val wholesaleAmountTextView = ViewBindings.findChildViewById(view, R.id.wholesaleAmountTextView) as TextView?
                ?: return@bind null
            // Arguments must stay in the binding constructor's order; the cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            ProductDetailBinding(
                view as RelativeLayout, additionalInfoTextView, amountEditText, cartButton,
                infoTabLayout, infoTabScrollView, relatedProductsRecyclerView, tabLayout,
                totalPriceLabel, viewPager, wholesaleAmountTextView
            )
        }
        if (productBinding == null) {
            // getResourceName turns the last id tried into a readable name such as
            // "package:id/cartButton", which makes the failing view plain in the crash.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        binding = productBinding
        setContentView(view)

        // When the extras are missing, the category defaults to the default category and the origin to
        // SEE_MORE. That is why the category!! uses elsewhere hold.
        category = intent.extras?.get("category") as Category? ?: Category.Companion.getDefault()
        orderOrigin = intent.extras?.get("origin") as OrderItemOrigin? ?: OrderItemOrigin.SEE_MORE
        // refreshCartState reads this drawable, so it must be assigned before setCurrentItem below
        // selects a page and before onResume runs.
        cartBadgeDrawable = CartBadgeDrawable(this)
        // Deep-link branch: the warning dialog only appears when a market is cached, its id
        // differs from the link's and the cart has items. For example, cached market "12", link
        // loja=15 and two items in the cart give the dialog; with an empty cart the product loads
        // at once.
        if (getDeepLinkMarketId() != null) {
            if (BrandMarketCache.market?.id != null
                && getDeepLinkMarketId() != BrandMarketCache.market?.id && !Cart.getInstance().cart.isEmpty()) {
                AlertDialogs.show(
                    this,
                    null,
                    getString(R.string.deeplink_warning),
                    getString(R.string.go_to_another_market), getString(R.string.continue_on_same_market),
                    GoToMarketAction(this),
                    FinishActivityAction(this)
                )
            } else {
                loadProductFromIntent()
            }
        } else {
            // Extras branch: the page defaults to 0, while the "mix" extra is cast with as Mix and
            // must be present.
            val position = intent.extras?.getInt("position") ?: 0
            val localListaProdutos = intent.extras?.get("mix") as Mix
            this.products.addAll(localListaProdutos.products)
            setupProductPager()
            // Runs after setupProductPager, so the adapter and the page callback already exist
            // when the page is selected.
            binding.viewPager.setCurrentItem(position)
            // Reads products[currentItem], so it must follow the pager setup that filled the list
            // and chose the page.
            setupRelatedProducts()
        }
        binding.cartButton.addOnLayoutChangeListener(
            CartBadgeLayoutListener(this)
        )
    }

    /**
     * A customer change reopens the list picker, built from that customer's lists.
     */
    override fun onCustomerUpdated(customer: Customer) {
        loadCustomerLists()
    }

    /**
     * Returns without doing anything when no customer id is known. On success it shows a
     * single-choice dialog whose rows are the list names in the order of marketProductsPage, so
     * the row index passed to DialogClickListener3 points at the matching ProductList. The
     * positive button creates a list and the negative one dismisses.
     */
    fun loadCustomerLists() {
        val customerId = CustomerIdProvider.getCustomerId(Customer.Companion) ?: return

        ServiceLocator.api().loadMarketProductsPage(
            customerId.toInt(), resolveMarketId()
        ) { marketProductsPage: List<ProductList>, error: String? ->

            if (error == null) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(
                    this,
                    R.style.AppCompatAlertDialogStyle
                )

                builder.setTitle(R.string.listas)
                // Sized to the page count; a list with a null name still takes a row, so indexes
                // stay aligned with marketProductsPage.
                val lists: MutableList<String?> = ArrayList(marketProductsPage.size)

                for (marketProductsList in marketProductsPage) {
                    lists.add(marketProductsList.name)
                }

                val adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
                    this,
                    android.R.layout.select_dialog_singlechoice, lists
                )

                builder.setPositiveButton(
                    R.string.create_list,
                    ListCreateClickListener(this, 1)
                )
                builder.setNegativeButton(R.string.cancelar, DismissClickListener(1))

                builder.setAdapter(
                    adapter,
                    DialogClickListener3(
                        2,
                        marketProductsPage,
                        this
                    )
                )

                builder.show()
            } else {
                // On a failed load the error is logged and shown as a long toast in place of any
                // toast still on screen.
                Log.d("A", "Ocorreram erros ao carregar suas listas.")
                // Only one toast is shown at a time
                ViewBindings.currentToast?.cancel()
                ViewBindings.currentToast = null
                val toast = Toast.makeText(this, "Ocorreram erros ao carregar suas listas.", Toast.LENGTH_LONG)
                ViewBindings.currentToast = toast
                toast?.show()
            }
        }
    }

    /**
     * Prepares the shared order state for the linked market, loads that market, and then asks the
     * API for the product named by the link.
     */
    fun loadProductFromIntent() {

        // Only when this activity is the task's root and no deeplink_market_id extra was passed is
        // the delivery method cleared here.
        if (isTaskRoot) {
            intent.extras?.get("deeplink_market_id") as String? ?: run {
                CurrentOrder.getInstance().setDeliveryMethod(null)
            }
        }
        // A link to a market other than the cached one, including when no market is cached, resets
        // the delivery method, the mix repository, the edited order and the cart, so items from
        // one market are not carried into another.
        if (getDeepLinkMarketId() != BrandMarketCache.market?.id) {
            CurrentOrder.getInstance().setDeliveryMethod(null)
            MixRepository.reset()
            Cart.setEditingOrder(null)
            Cart.getInstance().clearCart()
        }
        com.google.gson.internal.b.u(this)
        // A missing link market id is passed as 0. The lookups below run only in the callback,
        // after the market has loaded.
        BrandMarketCache.loadMarket(
            getDeepLinkMarketId()?.toInt() ?: 0
        ) {
            val barcode: String? = intent?.data?.getQueryParameter("produto")
            // A "produto" query parameter selects the mix route: its value goes to loadMixes as a
            // one-element id array, and a non-numeric value becomes 0.
            if (barcode != null) {
                ServiceLocator.api().loadMixes(
                    resolveMarketId(),
                    intArrayOf(
                        intent?.data?.getQueryParameter("produto")?.toIntOrNull() ?: 0
                    ),
                    MixesLoadedCallback(this)
                )
            } else {
                // Otherwise the barcode comes from the "produto_cb" query parameter, then from the
                // "deeplink_barcode" extra, and is an empty string when neither exists.
                val productBarcode = intent?.data?.getQueryParameter("produto_cb")
                    ?: intent.extras?.get("deeplink_barcode") as String?
                ServiceLocator.api().loadProductDetails(
                    resolveMarketId(), productBarcode ?: "",
                    ProductDetailsLoadedCallback(this)
                )
            }
        }
    }

    /**
     * The adapter holds the products list itself, so products added later appear after a notify.
     * category!! relies on onCreate always setting a category.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupProductPager() {
        productAdapter = ProductAdapter2(this.products, this.category!!)
        binding.viewPager.adapter = productAdapter
        productAdapter?.notifyDataSetChanged()

        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigurator(8)).attach()

        // Per-page work runs in this order: analytics, amount field lock, info tab, CRM view
        // event, cart row refresh, then recommendations.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Analytics.logProductView(
                    this@ProductDetailActivityV2, this@ProductDetailActivityV2.products.get(position)
                )
                val product = this@ProductDetailActivityV2.products.get(position)
                // A product sold by weight (amountInKilo set) gets a read-only amount field; each
                // page change sets it again for the product shown.
                binding.amountEditText.isEnabled = product.amountInKilo == null
                // The "see more" tab is added in setupRelatedProducts. Without this check, an
                // earlier call would let updateInfoTab add "informations" as the first tab.
                if (binding.infoTabLayout.tabCount > 0) {
                    updateInfoTab(product)
                }
                val US = ProductViewEvent(product)
                if (BrandMarketCache.hasBrandModule(Module.CRM)) {
                    US.send()
                }

                refreshCartState()
                updateWholesaleAmount()

                // With the ADS or CRM module, recommendations come from ProductTracker. Otherwise
                // fetchRecommendations asks the API for related products directly.
                if (BrandMarketCache.hasBrandModule(Module.ADS) || BrandMarketCache.hasBrandModule(Module.CRM)) {
                    val productId: Int =
                        this@ProductDetailActivityV2.products.get(
                            binding.viewPager.getCurrentItem()
                        ).productId.toInt()
                    ProductTracker.loadRecommendations(productId, ProductDetailLoadCallback2(this@ProductDetailActivityV2))
                } else {
                    fetchRecommendations()
                }
            }
        })

        // The page indicator is hidden when there is one product or none, and shown from two
        // products up.
        if (this.products.size <= 1) {
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.tabLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Recommendation lists whose product ids fetchRecommendations sends, and which a
     * related-product click searches for URLs to call. While null they count as empty.
     */
    @JvmField var impulseRecommendations: List<ImpulseRecommendation>? = null
    @JvmField var secondaryImpulseRecommendations: List<ImpulseRecommendation>? = null

    /**
     * Must be assigned before refreshCartState first runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartBadgeDrawable: CartBadgeDrawable
    var productAdapter: ProductAdapter2? = null
    /**
     * Origin recorded on items added from this screen's own controls; items added from the related
     * grid use SEARCHING instead.
     */
    @JvmField var orderOrigin: OrderItemOrigin? = null

    var category: Category? = null
    /**
     * Pages of the pager, indexed by viewPager.currentItem. refreshCartState checks that the list
     * is not empty, while updateWholesaleAmount, addToCart, removeFromCart, fetchRecommendations
     * and the amount watcher index it directly and need at least one product.
     */
    @JvmField val products = ArrayList<Product>()
    /**
     * Backing list of the related-products grid, handed to its adapter and Mix in
     * setupRelatedProducts.
     */
    val relatedProducts = ArrayList<Product>()

    /**
     * Back on a deep-linked screen opens the product list in a new task that replaces the current
     * one, as long as a market is known from the cache or from preferences. In any other case the
     * default back runs.
     */
    override fun onBackPressed() {
        if (getDeepLinkMarketId() != null) {
            // Cached market, restored from the preferences when not loaded yet
            var market: Market? = BrandMarketCache.market
            if (market == null) {
                // Restores the market from JSON saved under CURRENT_MARKET_V20, parsed with Gson
                // and stored in the cache. Any exception leaves both the cache and the local value
                // null, so the default back runs.
                try {
                    val preferences = AppSession.preferences()
                    if (preferences.getString("CURRENT_MARKET_V20").isNotEmpty()) {
                        market = com.google.gson.GsonBuilder().create()
                            .fromJson(preferences.getString("CURRENT_MARKET_V20"), Market::class.java) as Market?
                        BrandMarketCache.market = market
                    }
                } catch (e: Exception) {
                    BrandMarketCache.market = null
                    market = BrandMarketCache.market
                }
            }
            if (market != null) {
                // brandId 349 selects ProductsActivityV2, and any other brand selects
                // ProductsActivity. appConfig!! requires the config to be loaded.
                val kClazz = if (AppEnvironment.getInstance().appConfig!!.brandId == 349)
                    ProductsActivityV2::class.java
                else
                    ProductsActivity::class.java
                startActivity(
                    Intent(
                        this,
                        kClazz
                    ).apply {
                        // NEW_TASK with CLEAR_TASK drops the current task, this activity included,
                        // so back from the list does not return here.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                return
            }
        }
        super.onBackPressed()
    }

    fun openCart(view: View) {
        // An order being edited always goes to its checkout. Without one, the cart screen is
        // chosen by brand id, as in onBackPressed.
        val kClazz = if (Cart.getEditingOrder() == null)
            if (AppEnvironment.getInstance().appConfig!!.brandId == 349)
                CartActivityV2::class.java
            else
                CartActivity::class.java
        else
            OrderEditingCheckoutActivity::class.java
        startActivity(Intent(this, kClazz))
    }

    fun showMenu(v: View) {
        val popup = PopupMenu(this, v)
        val menu = popup.menu
        // The two items added here use their string resource ids as item ids and take orders 0 and
        // 1. The product_detail menu is then inflated into the same menu, and every click goes to
        // one DispatchListener.
        menu.add(R.id.group_delete, R.string.addLista, 0, R.string.addLista)
        menu.add(R.id.group_delete, R.string.addPref, 1, R.string.addPref)
        val inflater: MenuInflater = popup.menuInflater
        popup.setOnMenuItemClickListener(
            DispatchListener(this, 16)
        )

        inflater.inflate(R.menu.product_detail, menu)
        popup.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshCartState() {
        if (this.products.isNotEmpty()) {
            val product = this.products.get(binding.viewPager.currentItem)
            cartBadgeDrawable.setCount(Cart.getInstance().totalAmount)
            // setText fires the amount TextWatcher, which changes the cart amount and calls back
            // here. Writing only when the text differs stops that round trip from repeating.
            if (product.amountInCartText != binding.amountEditText.text.toString()) {
                binding.amountEditText.setText(product.amountInCartText)
            }
            binding.totalPriceLabel.text = PriceFormatter.format(product.totalInCart)
            TextStyler.applyStyle(
                binding.totalPriceLabel, emptyList<String>(), 16
            )

            // Rebinds the related grid so its rows show the cart amounts as they are now.
            binding.relatedProductsRecyclerView.adapter?.notifyDataSetChanged()

            updateWholesaleAmount()
        }
    }

    /**
     * Splits the cart amount into whole packs and loose units, shown only for promotional products
     * whose pack holds more than one unit. Example with packAmount 12: 30 in the cart gives 2
     * boxes and 6 units, 24 gives 2 boxes, and 5 gives 5 units. A null pack size counts as 1,
     * which hides the text.
     */
    fun updateWholesaleAmount() {
        val product = this.products[binding.viewPager.currentItem]
        val packAmount = product.wholesalePackAmount ?: 1
        if (packAmount > 1 && product.promotionId != null) {
            // An amount of zero or less hides the text even for a qualifying product.
            if (product.amountInCart > 0) {
                val boxes = product.amountInCart / packAmount
                val units =
                    if (boxes > 0)
                        (product.amountInCart % packAmount)
                    else product.amountInCart
                if (boxes > 0 && units > 0) {
                    binding.wholesaleAmountTextView.text = getString(R.string.boxes_and_units_amount, boxes, units)
                    TextStyler.highlight(
                        binding.wholesaleAmountTextView,
                        listOf(boxes.toString(), units.toString())
                    )
                } else if (boxes > 0 && units == 0) {
                    binding.wholesaleAmountTextView.text =
                        getString(R.string.boxes_amount, boxes)
                    TextStyler.highlight(binding.wholesaleAmountTextView,
                        listOf(boxes.toString())
                    )

                } else {
                    binding.wholesaleAmountTextView.text =
                        getString(R.string.units_amount, units)
                    TextStyler.highlight(
                        binding.wholesaleAmountTextView,
                        listOf(units.toString())
                    )
                }
                binding.wholesaleAmountTextView.visibility = View.VISIBLE
            } else {
                binding.wholesaleAmountTextView.visibility = View.GONE
            }
        } else {
            binding.wholesaleAmountTextView.visibility = View.GONE
        }
    }

    fun addToCart(v: View) {
        val product = this.products[binding.viewPager.currentItem]
        // Adds the page's product with this screen's origin and refreshes the cart row through the
        // callback.
        Cart.addProduct(Cart.getInstance(), product, this, orderOrigin, null, null, { refreshCartState() }, 0x38)
    }

    fun back(view: View) { onBackPressed() }

    /**
     * Only swaps the amount field's background to the outline drawable; the amount itself changes
     * through the text watcher.
     */
    fun changeProductAmount(v: View?) {
        binding.amountEditText.background = ContextCompat.getDrawable(this, R.drawable.button_outline)
    }

    override fun onResume() {
        super.onResume()
        // Picks up cart changes made while another screen was in front, for example in the cart
        // activity.
        refreshCartState()
        Analytics.logScreenView(this, "tela_produto")
    }

    fun removeFromCart(v: View) {
        val product = this.products[binding.viewPager.currentItem]
        // Refreshes right after decrementing, without waiting for a callback.
        Cart.decrementProduct(Cart.getInstance(), product)
        refreshCartState()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun fetchRecommendations() {
        val product = this.products.get(binding.viewPager.getCurrentItem())
        val marketId = resolveMarketId()
        ServiceLocator.api().loadProductVariants(
            product.id, secondaryImpulseRecommendations?.map {
                it.productId.toInt()
            }?.toIntArray() ?: IntArray(0),
            impulseRecommendations?.map {
                it.productId.toInt()
            }?.toIntArray() ?: IntArray(0), marketId, 3
        ) { _: Product?, relatedProducts: List<Product>?, errorMessage: String? ->
            this@ProductDetailActivityV2.runOnUiThread(
                com.google.firebase.concurrent.RelatedProductsUpdateV2(
                    errorMessage, relatedProducts, this@ProductDetailActivityV2, 2
                )
            )
        }
    }

    /**
     * Lets Cart call refreshCartState as a plain Kotlin function; it behaves the same as
     * RefreshCartAction.
     */
    class RefreshCartTask(private val activity: ProductDetailActivityV2) :
        Function0<Unit> {
        override fun invoke() {
            activity.refreshCartState()
        }
    }

    /**
     * Picks the market id in order: the deep link's, then the edited order's, then the cached or
     * restored market's, and finally an empty string. A link with loja=15 gives "15" even while an
     * order from market 8 is being edited.
     */
    fun resolveMarketId(): String {
        val deepLinkMarketId = getDeepLinkMarketId()
        if(deepLinkMarketId != null) return deepLinkMarketId
        val orderMarketId = Cart.getEditingOrder()?.marketId?.toString()
        if(orderMarketId != null) return orderMarketId
        // Cached market, restored from the preferences when not loaded yet
        var market: Market? = BrandMarketCache.market
        if (market == null) {
            try {
                val preferences = AppSession.preferences()
                if (preferences.getString("CURRENT_MARKET_V20").isNotEmpty()) {
                    market = com.google.gson.GsonBuilder().create()
                        .fromJson(preferences.getString("CURRENT_MARKET_V20"), Market::class.java) as Market?
                    BrandMarketCache.market = market
                }
            } catch (e: Exception) {
                BrandMarketCache.market = null
                market = BrandMarketCache.market
            }
        }
        return market?.id ?: ""
    }

    /**
     * The "loja" query parameter of the link's URI wins over the "deeplink_market_id" extra; null
     * means the screen was not opened by a deep link.
     */
    fun getDeepLinkMarketId(): String? {
        val dataMarketId = intent?.data?.getQueryParameter("loja")
        if (dataMarketId != null) return dataMarketId
        return intent.extras?.get("deeplink_market_id") as String?
    }

    class RefreshCartAction(private val activity: ProductDetailActivityV2) :
        Function0<Unit> {
        override fun invoke() {
            activity.refreshCartState()
        }
    }

    companion object {
        const val defaultIndex = 0

        /** The stability flag that the Compose compiler gives every class; its listeners read it. */
        const val `$stable` = 0
    }

    /**
     * Shows the product that a deep link named, once it has loaded (LinkedProductCallbacks).
     * Without a product the error is shown and the screen closes.
     */
    fun showLinkedProduct(product: Product?, error: String?) {
        // The screen closes without building the pager, so products stays empty.
        if (error != null || product == null) {
            showMessage(error ?: "Produto não encontrado.")
            finish()
            return
        }
        // The add guarantees the non-empty list that setupProductPager and setupRelatedProducts
        // index.
        products.add(product)
        setupProductPager()
        setupRelatedProducts()
        refreshCartState()
    }

    fun setupRelatedProducts() {
        // Runs once per created screen. Besides the 3-column related grid, it locks or unlocks the
        // amount field, attaches the amount listeners and builds the info tabs.
        val adapter = ProductAdapter(
            relatedProducts, Mix(0, relatedProducts), DisplayMode.GRID,
            { list: Mix, position: Int ->
                val intent = Intent(this, ProductDetailActivityV2::class.java).apply {
                    putExtra("mix", list)
                    putExtra("position", position)
                    putExtra("category", category)
                    putExtra("origin", OrderItemOrigin.SEE_MORE)
                }
                // Matches on product id, and only the first recommendation with that id is used
                // from each list.
                val recommendation = secondaryImpulseRecommendations?.find {
                    it.productId.toInt() == list.products[position].productId
                }
                val impulseBuyRecommendation = impulseRecommendations?.find {
                    it.productId.toInt() == list.products[position].productId
                }
                impulseBuyRecommendation?.trackingUrl?.let {
                    val request = com.google.gson.internal.b.D(it, null)
                    // The device id is created and stored on first use
                    if (AppSession.deviceId == null) {
                        val storedId = AppSession.preferences().getString("UNIQUE_DEVICE_ID")
                        AppSession.deviceId = storedId
                        if (storedId.isEmpty()) {
                            AppSession.deviceId = UUID.randomUUID().toString()
                            AppSession.preferences().putString("UNIQUE_DEVICE_ID", AppSession.deviceId ?: "")
                        }
                    }
                    // The device id goes in an x-user-id header; when the built request comes back
                    // null, nothing is sent.
                    request.withHeader(AppSession.deviceId ?: "", "x-user-id")?.let { url ->
                        ApiCaller.execute(url, TrackingSuccessLogger)
                    }
                }
                // The plain URL is called without the device header.
                impulseBuyRecommendation?.url?.let {
                    ApiCaller.execute(
                        com.google.gson.internal.b.D(it, null), UrlSuccessLogger
                    )
                }
                // Same handling for the secondary recommendation, except that its tracking call
                // ignores the result.
                recommendation?.trackingUrl?.let {
                    val request = com.google.gson.internal.b.D(it, null)
                    if (AppSession.deviceId == null) {
                        val storedId = AppSession.preferences().getString("UNIQUE_DEVICE_ID")
                        AppSession.deviceId = storedId
                        if (storedId.isEmpty()) {
                            AppSession.deviceId = UUID.randomUUID().toString()
                            AppSession.preferences().putString("UNIQUE_DEVICE_ID", AppSession.deviceId ?: "")
                        }
                    }
                    request.withHeader(AppSession.deviceId ?: "", "x-user-id")?.let { url ->
                        ApiCaller.execute(url, EmptyTripleCallback.INSTANCE)
                    }
                }
                recommendation?.url?.let {
                    ApiCaller.execute(com.google.gson.internal.b.D(it, null), UrlFailureLogger)
                }
                // The new product screen starts after the tracking calls have been issued.
                startActivity(intent)
            },
            { product: Product ->
                Cart.addProduct(Cart.getInstance(),
                    product, this@ProductDetailActivityV2, OrderItemOrigin.SEARCHING,
                    listOf(null), listOf(null), CartRefresher(this@ProductDetailActivityV2), 8
                )
                // Grid adds are recorded with SEARCHING as their origin and are also logged to
                // analytics.
                Analytics.logAddToCart(this@ProductDetailActivityV2, product)
            }, { product: Product ->
                Cart.decrementProduct(Cart.getInstance(), product)
                binding.relatedProductsRecyclerView.adapter?.notifyDataSetChanged()
                cartBadgeDrawable.setCount(Cart.getInstance().totalAmount)
            }
        )
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        binding.relatedProductsRecyclerView.itemAnimator = null

        binding.relatedProductsRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.relatedProductsRecyclerView.adapter = adapter
        // A product sold by weight (amountInKilo set) gets a read-only amount field. Each page
        // change sets it again for the product shown.
        products[binding.viewPager.currentItem].amountInKilo?.toDouble()?.run {
            binding.amountEditText.isEnabled = false
        } ?: run {
            binding.amountEditText.isEnabled = true
        }

        // Each edit that parses as a whole number sets the cart amount at once, so typing "12"
        // first sets 1 and then 12. Empty or non-numeric text is ignored and leaves the cart as it
        // is.
        binding.amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val product =
                    this@ProductDetailActivityV2.products[binding.viewPager.currentItem]
                val amount = s.toString().toIntOrNull()
                if (amount != null) {
                    Cart.getInstance().changeProductAmount(
                        product, amount, true,
                        this@ProductDetailActivityV2, orderOrigin,
                        RefreshCartTask(this@ProductDetailActivityV2)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.amountEditText.setOnEditorActionListener(
            SearchSubmitListener(this)
        )
        // Sets the wholesale text for the page shown before any page change happens.
        updateWholesaleAmount()

        val product = products[binding.viewPager.currentItem]

        val color: Int = ContextCompat.getColor(this, R.color.app_color)
        // The "see more" tab is added first, which keeps it at index 0; updateInfoTab may add
        // "informations" after it.
        binding.infoTabLayout.setSelectedTabIndicatorColor(color)
        binding.infoTabLayout.newTab().run {
            setText(R.string.see_more)
            binding.infoTabLayout.addTab(this)
        }
        updateInfoTab(product)

        with(binding.infoTabLayout) {
            val tabSelectedListener = object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs are matched by their label text, so the two string resources must
                    // differ. "See more" shows the related grid and "informations" shows the info
                    // scroll view.
                    when (tab.text) {
                        this@ProductDetailActivityV2.resources.getString(R.string.see_more) -> {
                            binding.relatedProductsRecyclerView.visibility = View.VISIBLE
                            binding.infoTabScrollView.visibility = View.GONE
                        }
                        this@ProductDetailActivityV2.resources.getString(R.string.informations) -> {
                            binding.relatedProductsRecyclerView.visibility = View.GONE
                            binding.infoTabScrollView.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
            addOnTabSelectedListener(tabSelectedListener)
        }
    }

    /** Shows the information tab and its text for the given product, after the "see more" tab. */
    private fun updateInfoTab(product: Product) {
        // Removes every tab after the first, so repeated page changes never stack "informations"
        // tabs.
        while (binding.infoTabLayout.tabCount > 1) {
            binding.infoTabLayout.removeTabAt(binding.infoTabLayout.tabCount - 1)
        }
        // A promotion line and a non-empty description become at most two HTML paragraphs, joined
        // by a blank line.
        ArrayList<String>().apply {
            if (product.promotionId != null) {
                add("<b>Promoção:</b> ${product.promotionFullDescription}")
            }

            if (product.additionalInfo != null && product.additionalInfo!!.isNotEmpty()) {
                add("<b>Descrição:</b> ${product.additionalInfo}")
            }
        }.joinToString("\n\n").run {
            // With neither present the text is empty and no "informations" tab is added.
            if (this.isNotEmpty()) {
                binding.infoTabLayout.newTab().run {
                    setText(R.string.informations)
                    binding.infoTabLayout.addTab(this)
                }
                binding.additionalInfoTextView.text = HtmlFormatter.fromHtml(this)
            }
        }
    }

}
