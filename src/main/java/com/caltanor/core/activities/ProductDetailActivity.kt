/*
 * Shows one or more products in a swipeable pager, with cart controls for the selected product, a
 * grid of related products and an info tab. Normal launches pass a Mix and a start position in the
 * extras. Deep-link launches carry a market and a product id or barcode: the market loads first,
 * then the product, and showLinkedProduct builds the screen. Almost every per-product method reads
 * products at viewPager.currentItem, so setupProductPager has to run before setupRelatedProducts.
 * Page changes then refresh the amount field, the info tab, the cart widgets, the wholesale text
 * and the recommendations, which the related-grid click handler later uses to fire tracking
 * requests.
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
import android.widget.Button
import android.widget.FrameLayout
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
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.caltanor.core.CoreApplication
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
import base.BaseActivity
import app.crm.AlertDialogs
import app.crm.BrandMarketCache
import app.crm.MixRepository
import app.crm.ProductViewEvent
import app.crm.ProductTracker
import app.ui.binding.ActivityMarketInfoBinding
import network.HtmlFormatter
import app.ui.text.TextStyler
import network.ApiCaller
import app.listeners2.ProductDetailLoadCallback
import app.listeners2.CancelClickListener
import app.listeners2.NoOpHandlerA
import app.listeners2.NoOpHandlerB
import app.listeners2.NoOpHandlerC
import app.listeners2.NoOpHandlerD
import app.listeners2.DeeplinkAcceptListener
import app.listeners2.ProductDetailFinisher
import app.listeners2.DialogClickListener2
import app.listeners2.DialogClickHandler as ProductListPickListener
import app.listeners2.ProductDragListener
import app.listeners2.CartAddListener
import app.ui.adapters.DisplayMode
import app.ui.adapters.ProductAdapter2
import app.ui.adapters.MixAdapter
import app.crm2.AnalyticsLogger
import app.ui.text.EditorActionHandler
import app.listeners3.MultiListener
import app.listeners3.TabConfigurator
import services.ServiceLocator
import app.format.PriceFormatter
import app.ui.ViewBindings
import app.ui.adapters.ProductAdapter
import util.MapUtils
import caltanor.fgl.com.maerainha.R

class ProductDetailActivity : BaseActivity() {

    /**
     * Replaced from the "origin" extra in onCreate and passed to every cart change made from the
     * pager's amount controls.
     */
    var origin: OrderItemOrigin = OrderItemOrigin.SEE_MORE
    /**
     * Recreated on each setupProductPager call, so it always wraps the current products list.
     */
    var productPagerAdapter: ProductAdapter2? = null
    /**
     * Assigned in onCreate before the deep-link branch, so it is set on both launch paths before
     * the pager adapter or related-product intents read it.
     */
    lateinit var category: Category
    /**
     * Backing list of the pager, indexed by viewPager.currentItem throughout; updateCartUi is the
     * only reader that checks it for emptiness first.
     */
    @JvmField val products: ArrayList<Product> = arrayListOf()
    /**
     * The same list instance goes to the related-products adapter and to its Mix, so whatever it
     * holds appears after a notifyDataSetChanged.
     */
    val relatedProducts: ArrayList<Product> = arrayListOf()

    /**
     * Ids from this list go first to loadProductVariants, and a clicked related product matching
     * one of them fires its tracking and url requests; the secondary list works the same way with
     * separate handlers.
     */
    @JvmField var recommendationsPrimary: List<ImpulseRecommendation>? = null
    @JvmField var recommendationsSecondary: List<ImpulseRecommendation>? = null

    /**
     * Picks the market id in order: the deep-link id, then the editing order's market id, then the
     * cached market, lazily parsed from the stored JSON, and finally an empty string. For example,
     * with no deep link and an editing order for market 12, the result is "12".
     */
    fun resolveMarketId(): String {
        return getDeeplinkMarketId()
            ?: Cart.getEditingOrder()?.marketId?.toString()
            ?: run {
                // Load the current market from preferences the first time it is needed
                if (BrandMarketCache.market == null) {
                    try {
                        val preferences = CoreApplication.getDatabase()
                        // Parses only a non-empty stored value; any exception while reading or
                        // parsing leaves the cache null, so the chain falls through to "".
                        if (preferences.getString("CURRENT_MARKET_V20").isNotEmpty()) {
                            BrandMarketCache.market = com.google.gson.GsonBuilder().create()
                                .fromJson(preferences.getString("CURRENT_MARKET_V20"), Market::class.java) as Market?
                        }
                    } catch (e: Exception) {
                        BrandMarketCache.market = null
                    }
                }
                BrandMarketCache.market
            }?.id
            ?: ""
    }

    /**
     * Reads the "loja" query parameter of the launching URI first, then the "deeplink_market_id"
     * extra; a non-null result marks a deep-link launch in onCreate, initDeeplinkProduct and
     * onBackPressed.
     */
    fun getDeeplinkMarketId(): String? {
        return intent?.data?.getQueryParameter("loja")
            ?: intent.extras?.get("deeplink_market_id") as String?
    }

    /**
     * Built by hand in onCreate from required view lookups, not inflated through a generated
     * binding.
     */
    lateinit var binding: ActivityMarketInfoBinding

    /**
     * A customer change reopens the product-list picker, because the lists depend on the customer
     * id.
     */
    override fun onCustomerUpdated(customer: Customer) {
        loadProductLists()
    }

    /**
     * Requests the customer's product lists for the resolved market, using id 0 when the current
     * customer has none. A null msg means success and shows a single-choice dialog; any message
     * instead shows a long error toast.
     */
    fun loadProductLists() {
        ServiceLocator.api().loadMarketProductsPage(
            Customer.Companion.getCurrent().id ?: 0, resolveMarketId()
        ) { list: List<ProductList>, msg: String? ->
            if (msg == null) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(
                    this,
                    R.style.AppCompatAlertDialogStyle
                )
                builder.setTitle(R.string.listas)

                // Names keep the order of list, so the index the picker reports maps back to the
                // same entry handed to ProductListPickListener.
                val itemsList = list.map { it.name } as ArrayList<String>
                val adapter = ArrayAdapter(
                    this@ProductDetailActivity,
                    android.R.layout.select_dialog_singlechoice,
                    itemsList
                )
                // The create button and the picker both get this activity as context, so their
                // follow-up work can call back into it.
                builder.setPositiveButton(R.string.create_list, DialogClickListener2(this, 1))

                builder.setNegativeButton(R.string.cancelar, CancelClickListener(2))
                builder.setAdapter(adapter, ProductListPickListener(2, list, this))
                builder.show()

            } else {
                Log.d("A", "Ocorreram erros ao carregar suas listas.")
                // Cancels the previously shown shared toast first, so repeated failures replace it
                // instead of queuing behind it.
                ViewBindings.currentToast?.cancel()
                ViewBindings.currentToast = null

                ViewBindings.currentToast = Toast.makeText(
                    this,
                    "Ocorreram erros ao carregar suas listas.",
                    Toast.LENGTH_LONG
                )
                ViewBindings.currentToast?.show()
            }
        }
    }

    companion object {
        /**
         * Start position used when no "position" extra is present.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Builds the view binding, reads the category and origin, then takes one of three paths: the
     * market-conflict dialog, the deep-link loader, or the Mix passed in the extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; each requireView lookup below fails at once with the missing
        // id's resource name.
        val root = layoutInflater.inflate(R.layout.product_detail_activity, null, false) as RelativeLayout

        // Looks up a view the layout must provide, failing with the id's resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Only checked for presence: the add button is not stored in the binding, and the remove
        // button and toolbar checked further down are treated the same way.
        requireView<ImageButton>(R.id.addButton)
        binding = ActivityMarketInfoBinding(
            root,
            requireView<TextView>(R.id.additional_info_text_view),
            requireView<ClearFocusEditText>(R.id.amountEditText),
            requireView<ImageButton>(R.id.backButton),
            requireView<Button>(R.id.cartButton),
            requireView<FrameLayout>(R.id.cartButtonContainer),
            requireView<LinearLayout>(R.id.focusableLinearLayout),
            requireView<TabLayout>(R.id.infoTabLayout),
            requireView<NestedScrollView>(R.id.infoTabScrollView),
            requireView<ImageView>(R.id.menuButton),
            requireView<RecyclerView>(R.id.relatedProductsRecyclerView).also {
                requireView<ImageButton>(R.id.removeButton)
            },
            requireView<TabLayout>(R.id.tabLayout).also {
                requireView<AppBarLayout>(R.id.toolbarLayout)
            },
            requireView<TextView>(R.id.totalPriceLabel),
            requireView<TextView>(R.id.unitTextView),
            requireView<ViewPager2>(R.id.viewPager),
            requireView<TextView>(R.id.wholesaleAmountTextView)
        )

        setContentView(root)

        // Falls back to the default category when the extra is absent.
        category = intent.extras?.get("category") as Category? ?: Category.Companion.getDefault()
        origin = intent.extras?.get("origin") as OrderItemOrigin? ?: OrderItemOrigin.SEE_MORE

        val hasDeeplink = getDeeplinkMarketId() != null
        // True only when a deep link names a market, a current market id is cached, the two ids
        // differ and the cart holds items. For example, link "5", current market "7" and a
        // non-empty cart show the warning; an empty cart skips it.
        val isDifferentMarket = hasDeeplink && BrandMarketCache.getCurrentMarket()?.id != null && getDeeplinkMarketId() != BrandMarketCache.getCurrentMarket()?.id && !Cart.getInstance().cart.isEmpty()

        if (isDifferentMarket) {
            AlertDialogs.show(
                this,
                null,
                getString(R.string.deeplink_warning),
                getString(R.string.go_to_another_market),
                getString(R.string.continue_on_same_market),
                DeeplinkAcceptListener(this),
                ProductDetailFinisher(this)
            )
            // Leaves the pager unset; the dialog's listeners decide whether to continue in the
            // linked market or close this screen.
            return
        }

        // A deep link with the same market, or with an empty cart, loads its product
        // asynchronously instead of reading a Mix.
        if (hasDeeplink) {
            initDeeplinkProduct()
            return
        }

        // When extras exist but lack "position", getInt returns 0, matching DEFAULT_INDEX.
        val initialIndex = intent.extras?.getInt("position") ?: DEFAULT_INDEX
        // The normal path requires a "mix" extra; its products become the pager pages.
        val mix = intent.extras?.get("mix") as Mix
        products.addAll(mix.products)

        // The pager has to exist before the start page is set, and related setup reads the product
        // at that page.
        setupProductPager()
        binding.viewPager.setCurrentItem(initialIndex)
        setupRelatedProducts()
        setupDragListener()
    }

    /**
     * Asks for variants of the product on the current page, sending both recommendation id lists,
     * the resolved market and the count 3, then hands the result to the UI thread.
     */
    fun loadRecommendations() {
        val productId = products[binding.viewPager.currentItem].id
        val marketId = resolveMarketId()

        // A null recommendation list becomes an empty array, so the request always carries both id
        // arrays.
        val recommendationIds2 = recommendationsSecondary?.map { it.productId.toInt() }?.toIntArray() ?: intArrayOf()
        val recommendationIds1 = recommendationsPrimary?.map { it.productId.toInt() }?.toIntArray() ?: intArrayOf()

        // The "top" recommendations (primary) go as ads_product_ids and the "middle" ones as
        // product_ids, as on the home screen and the V2 detail screen.
        ServiceLocator.api().loadProductVariants(
            productId, recommendationIds1, recommendationIds2, marketId, 3
        ) { res, list, error ->
            runOnUiThread(androidx.emoji2.text.RelatedProductsUpdate(error, list, this, 2))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setupRelatedProducts() {
        // The adapter takes three callbacks: open a related product, add it to the cart, and take
        // one unit out of it.
        val adapter = ProductAdapter(
            relatedProducts,
            Mix(0, relatedProducts),
            DisplayMode.GRID,
            { mix, position ->
                val targetClass =
                    if (AppEnvironment.getInstance().appConfig!!.brandId == 349)
                        ProductDetailActivityV2::class.java
                    else ProductDetailActivity::class.java

                // The extras use the same keys onCreate reads, so the new screen starts on the
                // tapped product inside that mix.
                val intent = Intent(this, targetClass).apply {
                    putExtra("mix", mix)
                    putExtra("position", position)
                    putExtra("category", category)
                    putExtra("origin", OrderItemOrigin.SEE_MORE)
                }

                // Both recommendation lists are searched by productId independently, so a product
                // present in both fires both sets of requests.
                val recommendation2 = recommendationsSecondary?.firstOrNull {
                    it.productId.toInt() == mix.products[position].productId
                }
                val recommendation = recommendationsPrimary?.firstOrNull {
                    it.productId.toInt() == mix.products[position].productId
                }

                if (recommendation != null) {
                    recommendation.trackingUrl?.let { url ->
                        val processed = com.google.gson.internal.b.D(url, null)
                        // Load the unique device id once, creating and storing one when none is saved yet
                        if (CoreApplication.currentTag == null) {
                            CoreApplication.currentTag = CoreApplication.getDatabase().getString("UNIQUE_DEVICE_ID")
                            if (CoreApplication.currentTag.isNullOrEmpty()) {
                                CoreApplication.currentTag = java.util.UUID.randomUUID().toString()
                                val localDb = CoreApplication.getDatabase()
                                localDb.putString("UNIQUE_DEVICE_ID", CoreApplication.currentTag ?: "")
                            }
                        }
                        // Sends the tracking request with the device id in an x-user-id header;
                        // nothing is sent when header building returns null.
                        val headers = processed.withHeader(CoreApplication.currentTag ?: "", "x-user-id")
                        headers?.let {
                            ApiCaller.execute(it, NoOpHandlerA)
                        }
                    }
                }
                // The recommendation's plain url is requested separately from its tracking url,
                // without the device header.
                if (recommendation != null) {
                    recommendation.url?.let { url ->
                        ApiCaller.execute(com.google.gson.internal.b.D(url, null), NoOpHandlerB)
                    }
                }
                if (recommendation2 != null) {
                    recommendation2.trackingUrl?.let { url ->
                        val processed = com.google.gson.internal.b.D(url, null)
                        // Load the unique device id once, creating and storing one when none is saved yet
                        if (CoreApplication.currentTag == null) {
                            CoreApplication.currentTag = CoreApplication.getDatabase().getString("UNIQUE_DEVICE_ID")
                            if (CoreApplication.currentTag.isNullOrEmpty()) {
                                CoreApplication.currentTag = java.util.UUID.randomUUID().toString()
                                val localDb = CoreApplication.getDatabase()
                                localDb.putString("UNIQUE_DEVICE_ID", CoreApplication.currentTag ?: "")
                            }
                        }
                        val headers = processed.withHeader(CoreApplication.currentTag ?: "", "x-user-id")
                        headers?.let {
                            ApiCaller.execute(it, NoOpHandlerC)
                        }
                    }
                }
                if (recommendation2 != null) {
                    recommendation2.url?.let { url ->
                        ApiCaller.execute(com.google.gson.internal.b.D(url, null), NoOpHandlerD)
                    }
                }

                // The requests are dispatched before navigation and are not awaited.
                startActivity(intent)
            },
            { p ->
                Cart.addProduct(
                    Cart.getInstance(), p, this, OrderItemOrigin.SEARCHING,
                    MapUtils.singletonList(null), MapUtils.singletonList(null), CartAddListener(this), 8
                )
                AnalyticsLogger.logAddToCart(this, p)
            },
            { p ->
                Cart.decrementProduct(Cart.getInstance(), p)
                binding.relatedProductsRecyclerView.adapter?.notifyDataSetChanged()
                updateCartTotal()
            }
        )
        // Turns off item animations, so the full notifyDataSetChanged refreshes redraw the grid
        // without animating every cell.
        binding.relatedProductsRecyclerView.itemAnimator = null
        // Related products appear three per row.
        binding.relatedProductsRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.relatedProductsRecyclerView.adapter =
            adapter

        // Products sold by weight (amountInKilo set) cannot have their amount typed;
        // onPageSelected applies the same rule when the page changes.
        val currentProduct = products[binding.viewPager.currentItem]
        if (currentProduct.amountInKilo != null) {
            (binding.amountEditText as ClearFocusEditText).isEnabled = false
        } else {
            (binding.amountEditText as ClearFocusEditText).isEnabled = true
        }
        // Each edit that parses as an integer sets the current product's cart amount. For example,
        // typing "3" applies 3, while an empty or non-numeric text is ignored and leaves the cart
        // unchanged.
        binding.amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val currentProduct = products[binding.viewPager.currentItem]
                val amount = sequence.toString().toIntOrNull()
                if (amount != null) {
                    Cart.getInstance().changeProductAmount(
                        currentProduct, amount, true, this@ProductDetailActivity, origin
                    ) {
                        updateCartUi()
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        // The keyboard action key is handled by EditorActionHandler.
        binding.amountEditText.setOnEditorActionListener(EditorActionHandler(this, 1))

        updateWholesaleAmount()

        val currentProduct2 = products[binding.viewPager.currentItem]

        binding.infoTabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(this, R.color.app_color)
        )

        // "See more" is always tab 0; updateInfoTab keeps it and manages only the tabs after it.
        binding.infoTabLayout.addTab(binding.infoTabLayout.newTab().setText(R.string.see_more))


        updateInfoTab(currentProduct2)

        binding.infoTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(p0: TabLayout.Tab?) { }
            override fun onTabReselected(p0: TabLayout.Tab?) { }
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs are told apart by their label text, so the branches follow the string
                // resources rather than tab positions.
                when(tab.text) {
                    resources.getString(R.string.see_more) -> {
                        binding.relatedProductsRecyclerView.visibility = View.VISIBLE
                        binding.infoTabScrollView.visibility = View.GONE
                    }
                    resources.getString(R.string.informations) -> {
                        binding.relatedProductsRecyclerView.visibility = View.GONE
                        binding.infoTabScrollView.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /** Shows the "Informations" tab and its text for the given product, after the "See more" tab. */
    private fun updateInfoTab(product: Product) {
        // Removes every tab after "See more" so that switching products never stacks duplicate
        // info tabs.
        while (binding.infoTabLayout.tabCount > 1) {
            binding.infoTabLayout.removeTabAt(binding.infoTabLayout.tabCount - 1)
        }
        // Builds up to two HTML sections, the promotion and then the description, separated by a
        // blank line. For example, a product with only a promotion yields one bold "Promoção"
        // section.
        val infos = arrayListOf<String>()
        if (product.promotionId != null) {
            infos.add("<b>Promoção:</b> ${product.promotionFullDescription}")
        }
        if (product.additionalInfo != null && product.additionalInfo!!.isNotEmpty()) {
            infos.add("<b>Descrição:</b> ${product.additionalInfo}")
        }

        val infosJoin = infos.joinToString("\n\n")

        // The "Informations" tab is added only when at least one section exists; otherwise "See
        // more" stays the only tab.
        if (infosJoin.isNotEmpty()) {
            binding.infoTabLayout.addTab(binding.infoTabLayout.newTab().setText(R.string.informations))
            binding.additionalInfoTextView.text = HtmlFormatter.fromHtml(infosJoin)
        }
    }

    fun initDeeplinkProduct() {
        // A URI launch, where no market extra was given, that starts as the task root clears the
        // delivery method.
        if (isTaskRoot && intent.extras?.get("deeplink_market_id") as String? == null) {
            CurrentOrder.getInstance().deliveryMethod = null
        }
        // A link to a market other than the cached one clears the delivery method, the mix cache,
        // the editing order and the cart, so nothing from the old market carries over.
        if (getDeeplinkMarketId() != BrandMarketCache.getCurrentMarket()?.id) {
            CurrentOrder.getInstance().deliveryMethod = null
            MixRepository.reset()
            Cart.Companion.saveEditingOrder(null)
            Cart.getInstance().clearCart()
        }

        com.google.gson.internal.b.u(this)

        // A missing market id becomes 0 before the market is loaded.
        val initialMarketId = getDeeplinkMarketId()?.toInt() ?: 0
        // After the market loads, a "produto" parameter loads mixes for that product id, 0 if it
        // is not numeric. Without it, the barcode comes from "produto_cb" or the
        // "deeplink_barcode" extra, or an empty string.
        BrandMarketCache.loadMarket(initialMarketId) {
            val productId = intent?.data?.getQueryParameter("produto")
            if (productId != null) {
                ServiceLocator.api().loadMixes(
                    resolveMarketId(),
                    intArrayOf(intent?.data?.getQueryParameter("produto")?.toIntOrNull() ?: 0),
                    MixesLoadedCallback(this)
                )
            } else {
                val barcode = intent?.data?.getQueryParameter("produto_cb")
                    ?: (intent.extras?.get("deeplink_barcode") as String?)
                ServiceLocator.api().loadProductDetails(
                    resolveMarketId(),
                    barcode ?: "",
                    ProductDetailsLoadedCallback(this)
                )
            }
        }
    }

    fun setupDragListener() {
        // Lets products be dragged onto the cart button; ProductDragListener handles the drop.
        binding.cartButton.setOnDragListener(ProductDragListener(this, 0))
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun updateCartUi() {
        // Guards the deep-link path, where products stay empty until the linked product arrives.
        if (products.isEmpty()) return

        val currentProduct = products[binding.viewPager.currentItem]

        binding.cartButton.text = PriceFormatter.format(Cart.getInstance().totalPrice)
        val productAmountText = currentProduct.amountInCartText
        // setText fires the text watcher, which changes the amount and calls back here; skipping
        // equal text ends that cycle.
        if (productAmountText != binding.amountEditText.text.toString()) {
            binding.amountEditText.setText(currentProduct.amountInCartText)
        }
        val totalPrice = PriceFormatter.format(currentProduct.totalInCart)
        binding.totalPriceLabel.text = totalPrice
        // Restyles the total label at size 16 with no highlighted parts.
        TextStyler.applyStyle(
            binding.totalPriceLabel,
            MapUtils.emptyList(),
            16
        )

        binding.relatedProductsRecyclerView.adapter?.notifyDataSetChanged()
        updateWholesaleAmount()
    }

    @SuppressLint("SetTextI18n")
    fun updateWholesaleAmount() {
        val currentProduct = products[binding.viewPager.currentItem]
        // A missing pack size counts as 1, which hides the text.
        val wholesalePackAmount = currentProduct.wholesalePackAmount ?: 1
        if (wholesalePackAmount > 1 && currentProduct.promotionId != null) {
            if (currentProduct.amountInCart > 0) {
                val boxes = currentProduct.amountInCart / wholesalePackAmount

                var units: Int = currentProduct.amountInCart

                // With zero boxes the amount is already smaller than the pack, so units keeps the
                // whole amount.
                if (boxes > 0) {
                    units %= wholesalePackAmount
                }

                if (boxes > 0 && units > 0) {
                    binding.wholesaleAmountTextView.text = getString(R.string.boxes_and_units_amount, boxes, units)
                    TextStyler.highlight(
                        binding.wholesaleAmountTextView,
                        MapUtils.asList(arrayOf(boxes.toString(), units.toString()))
                    )
                }
                else if (boxes > 0 && units == 0) {
                    binding.wholesaleAmountTextView.text = getString(R.string.boxes_amount, boxes)
                    TextStyler.highlight(
                        binding.wholesaleAmountTextView,
                        MapUtils.singletonList(boxes.toString())
                    )
                }
                else if (boxes == 0) {
                    binding.wholesaleAmountTextView.text = getString(R.string.units_amount, units)
                    TextStyler.highlight(
                        binding.wholesaleAmountTextView,
                        MapUtils.singletonList(units.toString())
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

    @SuppressLint("SetTextI18n")
    fun addToCart(view: View) {
        val currentProduct = products[binding.viewPager.currentItem]

        Cart.addProduct(Cart.getInstance(), currentProduct, this, origin, null, null, { updateCartUi() }, 0x38)
    }

    fun back(view: View) {
        onBackPressed()
    }

    /**
     * A deep-link launch with a known market goes back by starting the products screen as a fresh
     * task, clearing this stack. Without a deep link, or with no market loaded, back behaves
     * normally.
     */
    override fun onBackPressed() {
        if (getDeeplinkMarketId() != null) {
            // Load the current market from preferences the first time it is needed
            if (BrandMarketCache.market == null) {
                try {
                    val preferences = CoreApplication.getDatabase()
                    if (preferences.getString("CURRENT_MARKET_V20").isNotEmpty()) {
                        BrandMarketCache.market = com.google.gson.GsonBuilder().create()
                            .fromJson(preferences.getString("CURRENT_MARKET_V20"), Market::class.java) as Market?
                    }
                } catch (e: Exception) {
                    BrandMarketCache.market = null
                }
            }
            if (BrandMarketCache.market != null) {
                val intent = Intent(
                    this,
                    if (AppEnvironment.getInstance().appConfig!!.brandId == 349) ProductsActivityV2::class.java
                    else ProductsActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                return
            }
        }

        super.onBackPressed()
    }

    fun openCart(view: View) {
        // An order being edited takes precedence over the brand-specific cart screens.
        val targetClass = when {
            Cart.getEditingOrder() != null -> OrderEditingCheckoutActivity::class.java
            AppEnvironment.getInstance().appConfig!!.brandId == 349 -> CartActivityV2::class.java
            else -> CartActivity::class.java
        }
        startActivity(Intent(this, targetClass))
    }

    @SuppressLint("SetTextI18n")
    fun removeFromCart(view: View) {
        val currentProduct = products[binding.viewPager.currentItem]

        Cart.decrementProduct(Cart.getInstance(),
            currentProduct
        )

        updateCartUi()
    }

    fun changeProductAmount(view: View) {
        // Only restyles the amount field's background; the amount itself changes through the text
        // watcher.
        binding.amountEditText.background = ContextCompat.getDrawable(this, R.drawable.button_outline)
    }

    /**
     * Adds two items in code, using string resource ids as item ids with orders 0 and 1, then
     * inflates the menu resource into the same menu; MultiListener handles every click.
     */
    fun showMenu(view: View) {
        val popupMenu = PopupMenu(this, view)
        popupMenu.menu.add(
                R.id.group_delete,
                R.string.addLista, 0, R.string.addLista
        )
        popupMenu.menu.add(
                R.id.group_delete,
                R.string.addPref, 1, R.string.addPref
        )

        val inflater: MenuInflater = popupMenu.menuInflater
        popupMenu.setOnMenuItemClickListener(
            MultiListener(this, 14)
        )
        inflater.inflate(R.menu.product_detail, popupMenu.menu)
        popupMenu.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setupProductPager() {
        productPagerAdapter = ProductAdapter2(products, category)
        binding.viewPager.adapter = productPagerAdapter
        productPagerAdapter?.notifyDataSetChanged()

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabConfigurator(11)
        ).attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // On every page change this logs the view, updates the amount field state and the info
            // tab, posts the CRM view event, refreshes cart and wholesale text and reloads
            // recommendations.
            override fun onPageSelected(position: Int) {
                AnalyticsLogger.logProductView(
                    this@ProductDetailActivity,
                    products[position]
                )

                val p = products[position]
                binding.amountEditText.isEnabled = p.amountInKilo == null
                // A tab count of zero means setupRelatedProducts has not yet added "See more", so
                // the info tab is left alone.
                if (binding.infoTabLayout.tabCount > 0) {
                    updateInfoTab(p)
                }
                val viewEvent = ProductViewEvent(p)
                val module = Module.CRM
                // The product view event is posted only when the brand has the CRM module.
                if (BrandMarketCache.hasBrandModule(module)) {
                    viewEvent.invoke()
                }

                updateCartUi()
                updateWholesaleAmount()

                // Brands with ADS or CRM fetch recommendations through ProductTracker; all others
                // request variants directly.
                if (BrandMarketCache.hasBrandModule(Module.ADS) || BrandMarketCache.hasBrandModule(module)) {
                    ProductTracker.fetchRecommendations(products[binding.viewPager.currentItem].productId, ProductDetailLoadCallback(this@ProductDetailActivity))
                } else {
                    loadRecommendations()
                }
            }
        })

        // Indicator tabs appear only when there is more than one product to swipe between.
        binding.tabLayout.visibility = if (products.size > 1) View.VISIBLE else View.GONE

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the cart widgets when returning, since the cart may have changed on another
        // screen.
        updateCartUi()
        AnalyticsLogger.logScreenView(this, "tela_produto")
    }

    fun updateCartTotal() {
        binding.cartButton.text = PriceFormatter.format(Cart.getInstance().totalPrice)
        // The accessibility description repeats the formatted total so screen readers announce it.
        binding.cartButton.contentDescription = resources.getString(R.string.acessibilidadeCarrinhoTotal, PriceFormatter.format(Cart.getInstance().totalPrice))
    }

    /**
     * Shows the product that a deep link named, once it has loaded (LinkedProductCallbacks).
     * Without a product the error is shown and the screen closes.
     */
    fun showLinkedProduct(product: Product?, error: String?) {
        if (error != null || product == null) {
            showMessage(error ?: "Produto não encontrado.")
            finish()
            return
        }
        // The single linked product then goes through the same setup order as the normal launch
        // path; updateCartUi fills the fields because no start page is set here.
        products.add(product)
        setupProductPager()
        setupRelatedProducts()
        setupDragListener()
        updateCartUi()
    }

    /** Refreshes the cart widgets once the cart has applied an amount typed in the field. */
    class RefreshCartSummaryAction(private val activity: ProductDetailActivity) : Function0<Unit> {
        override fun invoke() {
            activity.updateCartUi()
        }
    }

    /** Redraws the cart button a product was dropped on, and the cart widgets, after the add. */
    class InvalidateAndRefreshAction(private val view: View, private val activity: ProductDetailActivity) : Function0<Unit> {
        override fun invoke() {
            view.invalidate()
            activity.updateCartUi()
        }
    }

}
