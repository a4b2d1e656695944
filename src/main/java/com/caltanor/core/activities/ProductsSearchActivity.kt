/*
 * Searches the market's items as the customer types, speaks or submits, and shows them in a
 * MixAdapter list backed by the results field. Each request carries its query into
 * SearchResultsCallback, and showResults drops any answer whose query no longer matches the field,
 * so only the answer for the latest text is shown. The market is the one of the order being
 * edited, if any, else the current market. The cart button shows the cart total and opens the cart
 * screen that matches that state.
 */
package com.caltanor.core.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.crm.BrandMarketCache
import app.crm.EmptySearchEvent
import app.crm.SearchEvent
import app.crm2.AnalyticsLogger
import app.format.PriceFormatter
import app.listeners2.DragListener
import app.listeners2.ProductAddedCallback
import app.listeners2.SearchResultsRefresher
import app.listeners2.VoiceSearchListener
import app.ui.adapters.DisplayMode
import app.ui.adapters.MixAdapter
import app.ui.binding.ProductsSearchBinding
import app.ui.text.EditorActionHandler
import app.ui.text.SearchFieldController
import base.BaseActivity
import com.caltanor.core.AppEnvironment
import com.caltanor.core.enums.OrderItemOrigin
import com.caltanor.core.model.brand.Module
import com.caltanor.core.products.model.Category
import com.caltanor.core.products.model.Mix
import com.caltanor.core.products.model.Product
import com.caltanor.core.singletons.Cart
import services.ServiceLocator

/**
 * Product search, opened from the catalog's search field. The typed text (three characters or
 * more, or any text sent with the keyboard's search key, or a spoken one) lists the market's
 * matching items (GET v2 /markets/{m}/items/search); a row opens the product, and its buttons add
 * and remove it; a scanned barcode opens its product (BarScannerActivity). Each answer sends the
 * search event, or the empty-search event when nothing matched, for brands with the CRM module.
 */
class ProductsSearchActivity : BaseActivity() {

    lateinit var binding: ProductsSearchBinding

    /** True while the speech recognizer hears the customer (VoiceSearchListener). */
    @JvmField
    var isListening = false

    /**
     * The adapter holds this same list, so showResults refills it in place and then notifies the
     * adapter.
     */
    private val results = ArrayList<Mix>()
    /**
     * One default category for the whole screen, passed both to the adapter and to each product
     * opened.
     */
    private val category: Category = Category.Companion.getDefault()
    private var speechRecognizer: SpeechRecognizer? = null

    companion object {
        const val defaultIndex = 0
        const val DEFAULT_INDEX = 0
        /**
         * Typing "ar" sends nothing; the third character, as in "arr", sends the first request.
         */
        private const val MIN_QUERY_LENGTH = 3
        private const val SCAN_REQUEST = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductsSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.productsRecyclerView.layoutManager = LinearLayoutManager(this)
        // Callbacks in order: a row tap opens the product, the add button goes through addToCart,
        // and the third passes the product to ProductAddedCallback; the last flag is false.
        binding.productsRecyclerView.adapter = MixAdapter(
            results, DisplayMode.LIST, category,
            { mix: Mix, position: Int -> openProduct(mix, position) },
            { product: Product -> addToCart(product) },
            { product: Product -> ProductAddedCallback(this).invoke(product) },
            false
        )
        binding.searchInput.setOnEditorActionListener(EditorActionHandler(SearchFieldController(this), 0))
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed first, so "  ab " counts as two characters and sends no
                // request.
                val query = s.toString().trim()
                // Each keystroke at or past the limit sends a new request; answers for earlier
                // texts are then discarded in showResults.
                if (query.length >= MIN_QUERY_LENGTH) {
                    search(query)
                }
            }
        })
        binding.voiceSearchButton.setOnClickListener { startVoiceSearch() }
        binding.cartButton.setOnDragListener(DragListener(this))
        binding.searchInput.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // Rows are rebound on return, because amounts may have changed on the product or cart
        // screens.
        binding.productsRecyclerView.adapter?.notifyDataSetChanged()
        onCartChanged()
        AnalyticsLogger.logScreenView(this, "tela_busca")
    }

    override fun onDestroy() {
        // Releases the recognizer, which is null when voice search was never used.
        speechRecognizer?.destroy()
        super.onDestroy()
    }

    /** The market searched: the one of the order being edited, else the current market. */
    fun resolveMarketId(): String =
        Cart.getEditingOrder()?.marketId?.toString() ?: BrandMarketCache.getCurrentMarket()?.id ?: ""

    fun search(query: String) {
        if (query.isEmpty()) return
        // Only the first page is requested; the callback keeps the query so its answer can be
        // matched to the field.
        ServiceLocator.api().loadMarketProducts(resolveMarketId(), query, 1, SearchResultsCallback(this, query))
    }

    /**
     * Shows the items found for query, unless the field already holds another text (a newer
     * search is on its way).
     */
    fun showResults(query: String, mixes: List<Mix>?, error: String?) {
        // Compared with the trimmed field, as afterTextChanged sends it: an answer for "arr" that
        // arrives after "arro" was typed is discarded.
        if (query != binding.searchInput.text.toString().trim()) return
        if (error != null) {
            // On error the previous results stay on screen.
            showMessage(error)
            return
        }
        results.clear()
        // A null list with no error counts as no results and shows the empty text.
        results.addAll(mixes ?: emptyList())
        binding.productsRecyclerView.adapter?.notifyDataSetChanged()
        binding.emptyTextView.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
        if (BrandMarketCache.hasBrandModule(Module.CRM)) {
            // The search event gets a copy of the results, so a later search that clears the list
            // does not change what the event holds.
            if (results.isEmpty()) EmptySearchEvent(query).invoke() else SearchEvent(query, results.toList()).invoke()
        }
    }

    fun openProduct(mix: Mix, position: Int) {
        // Only brand id 349 uses the V2 detail screen; appConfig must be set, or the !! throws.
        val target = if (AppEnvironment.getInstance().appConfig!!.brandId == 349)
            ProductDetailActivityV2::class.java else ProductDetailActivity::class.java
        startActivity(Intent(this, target).apply {
            putExtra("mix", mix)
            putExtra("position", position)
            putExtra("category", category)
            putExtra("origin", OrderItemOrigin.SEARCHING)
        })
    }

    fun addToCart(product: Product) {
        Cart.addProduct(Cart.getInstance(), product, this, OrderItemOrigin.SEARCHING, null, null, { SearchResultsRefresher(this).invoke() }, 56)
        AnalyticsLogger.logAddToCart(this, product)
    }

    override fun onCartChanged() {
        binding.cartButton.text = PriceFormatter.format(Cart.getInstance().totalPrice)
    }

    fun startVoiceSearch() {
        // A tap while listening stops the recognizer instead of starting a second session.
        if (isListening) {
            speechRecognizer?.stopListening()
            return
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without the microphone permission the tap only asks for it (request code 1), and
            // listening does not start on this tap.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1)
            return
        }
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            showMessage("Busca por voz indisponível neste aparelho.")
            return
        }
        // Created on the first voice search and kept for later taps, with VoiceSearchListener
        // receiving its callbacks.
        val recognizer = speechRecognizer ?: SpeechRecognizer.createSpeechRecognizer(this).also {
            it.setRecognitionListener(VoiceSearchListener(this))
            speechRecognizer = it
        }
        recognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pt-BR")
        })
    }

    fun openCart(view: View) {
        // An order being edited takes precedence, so its items open in
        // OrderEditingCheckoutActivity; otherwise brand id 349 gets CartActivityV2.
        val target = when {
            Cart.getEditingOrder() != null -> OrderEditingCheckoutActivity::class.java
            AppEnvironment.getInstance().appConfig!!.brandId == 349 -> CartActivityV2::class.java
            else -> CartActivity::class.java
        }
        startActivity(Intent(this, target))
    }

    fun back(view: View) {
        onBackPressed()
    }

    /** Opens the barcode scanner; it opens the product found, or hands an unknown code back here. */
    fun scanBarcode(view: View) {
        startActivityForResult(Intent(this, BarScannerActivity::class.java), SCAN_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled scanner result that carries failed_barcode shows the message; when the
        // scanner finds a product, nothing is shown here.
        val barcode = data?.getStringExtra("failed_barcode")
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_CANCELED && barcode != null) {
            showMessage("Nenhum produto encontrado com o código $barcode")
        }
    }

    /** The answer of one search: (items, null), or (null, message) on failure. */
    class SearchResultsCallback(private val activity: ProductsSearchActivity, private val query: String) :
        (List<Mix>?, String?) -> Unit {
        override fun invoke(mixes: List<Mix>?, error: String?) {
            // Passes the query this request was sent for, not the field's current text, so
            // showResults can tell stale answers apart.
            activity.showResults(query, mixes, error)
        }
    }
}
