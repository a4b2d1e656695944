/*
 * Builds the catalog home screen from the mix repository: a banner carousel, a sectioned product
 * list, a capture-up approval card and a PIX payment card. onCreateView attaches one observer per
 * repository LiveData (loading, mixes, display mode, capture-up, banners, order), and each
 * emission rebuilds or toggles its own part of the binding. onViewCreated adds the observer that
 * closes the capture-up card once an answer arrives. getItems flattens cached categories into
 * header and mix rows, and onPause/onResume carry the first visible row across a pause. Every
 * member that reads binding needs onCreateView to have run first.
 */
package app.catalog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.CategoryCache
import app.extensions.fromJsonFormat
import app.formatting.formatAsMoney
import app.ui.binding.HomeBinding
import app.ui.adapters.BannerAdapter
import app.ui.adapters.DisplayMode
import app.ui.adapters.DisplayModeListener
import app.ui.adapters.ProductSectionedAdapter
import app.ui.adapters.ProductSectionedAdapterItem
import com.caltanor.core.enums.BannerKind
import com.caltanor.core.orders.model.Banner
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewManagerFactory
import com.caltanor.core.CoreApplication
import com.caltanor.core.products.model.Category
import com.caltanor.core.products.model.Mix
import java.util.Date
import java.util.concurrent.TimeUnit
import caltanor.fgl.com.maerainha.R

class SectionedProductsFragment : BaseFragment() {

    companion object {
        const val NO_SECTION = 0
        const val STABLE = 0
    }

    /**
     * The branch BannerClickAction takes for each banner kind: 1 opens a market flipbook, 2 the
     * banner's own pages.
     */
    object BannerKindOrdinals {
        /**
         * The array is sized by the BannerKind count, so every kind other than the two set here
         * keeps the default 0.
         */
        @JvmField
        val `$SwitchMap$com$caltanor$core$enums$BannerKind` = IntArray(BannerKind.values().size).also {
            it[BannerKind.FLIPBOOK.ordinal] = 1
            it[BannerKind.BANNER_FLIPBOOK.ordinal] = 2
        }
    }

    @JvmField
    var savedScrollIndex = 0
    /**
     * Holds the first fully visible row: onPause writes it, and onResume scrolls back to it and
     * resets it to 0. findFirstCompletelyVisibleItemPosition gives -1 when no row is fully
     * visible.
     */
    var savedFirstVisible = 0

    /**
     * It is set only in onCreateView, and reading it before then throws.
     */
    lateinit var binding : HomeBinding

    /**
     * It is kept so that a later banner list can unregister the old callback before a new one is
     * registered, which leaves one callback on the pager.
     */
    private var bannerPageChangeCallback: BannerPageChangeCallback? = null

    /**
     * It is kept so the previous mediator is detached before a new one links the tabs to the pager
     * again.
     */
    private var bannerTabsMediator: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // It inflates with the fragment's own layoutInflater, not the inflater parameter.
        binding = HomeBinding.inflate(layoutInflater)

        // Each observer is bound to viewLifecycleOwner, so it stops with the view and is attached
        // again when a new view is created.
        mixRepository().loadingState().observe(viewLifecycleOwner, Observer { isLoading ->
            binding.activityIndicator.visibility = if(isLoading) View.VISIBLE else View.GONE
        }) // show loader when loading

        mixRepository().mixes().observe(viewLifecycleOwner,Observer { mixes ->
            val displayMode = mixRepository().getDisplayModeLiveData().value!!
            // A new adapter is built for every emission. The mixes only choose which sections
            // appear, and getItems takes the rows from CategoryCache.
            val adapter = ProductSectionedAdapter(
                    getItems(mixes),
                    displayMode,
                    ::onMixClick,
                    ::onProductClick,
                    ::onProductAction
            )

            adapter.notifyDataSetChanged()

            binding.productsRecyclerView.adapter = adapter
        })



        // GRID uses three spans, with CategorySpanSizeLookup choosing each row's span. Any other
        // mode gives a single-column list.
        mixRepository().getDisplayModeLiveData().observe(viewLifecycleOwner, Observer { displayMode ->
            activity?.let {
                binding.productsRecyclerView.layoutManager = if (displayMode == DisplayMode.GRID) {
                    val layoutManager = GridLayoutManager(it as Context, 3)
                    layoutManager.spanSizeLookup = CategorySpanSizeLookup(this)
                    layoutManager
                } else {
                    LinearLayoutManager(it as Context)
                }
            }
            (binding.productsRecyclerView.adapter as? DisplayModeListener)?.setDisplayMode(displayMode)
        })


        mixRepository().getCaptureUp().observe(viewLifecycleOwner, Observer { captureUp ->
            if(captureUp != null && captureUp.status == "pending"){
                binding.captureUpContainer.visibility =  View.VISIBLE
                binding.pixAndCaptureUpContainer.visibility = View.VISIBLE

                // The title takes the number stored locally under LAST_ORDER_NUMBER_V20, not a
                // field of captureUp.
                binding.orderIdTitle.text = ("<b>Pedido Nº ${CoreApplication.database.getInt("LAST_ORDER_NUMBER_V20")}</b>").fromJsonFormat()

                binding.captureUpPriceTextView.text =  getString(R.string.capture_up_price, "<b>${captureUp.orderValue.formatAsMoney()}</b>").fromJsonFormat()

                // Both listeners capture this captureUp instance, and a later emission replaces
                // them.
                binding.refuseButton.setOnClickListener {
                    mixRepository().refuseCaptureUp(captureUp)
                }

                binding.aproveButton.setOnClickListener {
                    mixRepository().approveCaptureUp(captureUp)
                }
            }
        })

        mixRepository().getBanners().observe(viewLifecycleOwner, Observer { banners ->
            if (banners.isNotEmpty()) {
                // The banners are ordered by BannerComparator before the adapter gets them.
                val sortedBanners = banners.sortedWith(BannerComparator())
                binding.bannersViewPager.adapter = BannerAdapter(sortedBanners, ::onBannerClick)

                bannerPageChangeCallback?.let { binding.bannersViewPager.unregisterOnPageChangeCallback(it) }
                val pageChangeCallback = BannerPageChangeCallback(this)
                bannerPageChangeCallback = pageChangeCallback
                binding.bannersViewPager.registerOnPageChangeCallback(pageChangeCallback)

                bannerTabsMediator?.detach()
                // The lambda leaves each tab unconfigured, so the tabs only track pages.
                bannerTabsMediator = TabLayoutMediator(binding.tabLayout, binding.bannersViewPager) { _, _ -> }.also { it.attach() }

                // advance the banner carousel after a delay
                Handler(Looper.getMainLooper()).postDelayed({
                    // Each banner emission posts a single step: a pager on page 0 moves to page 1
                    // after 5000 ms.
                    binding.bannersViewPager.currentItem = binding.bannersViewPager.currentItem + 1
                }, 5000L)
            } else {
                binding.topContainer.visibility = View.GONE
            }
        })

        mixRepository().orderShow().observe(viewLifecycleOwner, Observer { order ->

            if(order.paymentType?.isPix == true) {

                if (order.status == "waiting") {

                    binding.pixContainer.visibility = View.VISIBLE
                    binding.pixAndCaptureUpContainer.visibility = View.VISIBLE

                    // Calcular o tempo restante em minutos

                    val totalExpirationTimeMinutes = (order.onlineBuy?.expiresIn?.toDouble() ?: 0.0) / 60

                    // The value is expiresIn divided by 60. For example, 1800 gives 30.0, which
                    // toLong passes to the timer as 30. A missing expiresIn gives 0.
                    val endTimeMinutes = totalExpirationTimeMinutes

                    binding.timer.setStrokeWidthDimension(5f)
                    // Iniciar o timer
                    binding.timer.b(DispatchTimerCallback(this), endTimeMinutes.toLong())

                    binding.timer.L?.start()

                    // expiresAt is the absolute deadline, which the remaining time below is
                    // measured against.
                    val expirationDate = order.onlineBuy?.expiresAt

                    val expirationTimeMillis = order.onlineBuy?.expiresIn?.toDouble() ?: 0.0

                    // Convertendo a data atual para milissegundos
                    val currentTimeMillis = Date().time

                    val expirationTimeMillisTotal = expirationTimeMillis

                    // Calculando o tempo restante em milissegundos
                    val remainingTimeMillis = expirationDate?.let { it.time - currentTimeMillis } ?: 0L

                    // Convertendo o tempo restante em segundos
                    val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingTimeMillis)

                    // Calculando o progresso do timer
                    val progress = (expirationTimeMillisTotal - remainingSeconds) / expirationTimeMillisTotal

                    // When expiresAt is missing or already past, the timer, its text and the whole
                    // PIX card are hidden. For example, a deadline 10 minutes ahead leaves 600000
                    // ms, that is 600 seconds, so the progress is set instead.
                    if (remainingTimeMillis <= 0) {
                        binding.timer.visibility = View.GONE
                        binding.timerText.visibility = View.GONE
                        binding.pixContainer.visibility = View.GONE
                    } else {

                        // Setando o progresso
                        binding.timer.setProgress(progress * 100)
                    }

                    binding.orderIdTextView.text =
                        ("<b>Pedido Nº ${order.number}</b>").fromJsonFormat()

                    // The text shows the whole expiry window in whole minutes, not the time left:
                    // an expiresIn of 1800 shows 30.
                    binding.timerText.text = getString(
                        R.string.payment_timer_normal,
                        "<b>Tempo para o pagamento:</b><br/>",
                        ("<b>${((order.onlineBuy?.expiresIn?.toDouble() ?: 0.0) / 60).toInt()} minutos</b>")
                    ).fromJsonFormat()


                    // A missing QR code shows an empty field.
                    binding.copyCodeEditText.text = order.onlineBuy?.pixQrCode ?: ""

                    binding.copyCodeImageView.setOnClickListener {
                        val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clipboard gets the same code as the field, under the label "PIX",
                        // and an empty string when the code is missing.
                        clipboard.setPrimaryClip(ClipData.newPlainText("PIX", order.onlineBuy?.pixQrCode ?: ""))
                    }

                    binding.pixHowToPayText.setOnClickListener {
                        // Sharing runs only while the tapped view still has a context, and it
                        // hands the whole order to SharingUtil.
                        it.context?.let { context ->
                            SharingUtil().sharePix(context, order)
                        }
                    }
                } else {

                    // A PIX order in any status other than "waiting" hides only the PIX card.
                    binding.pixContainer.visibility = View.GONE
                }
            }
        })

        //review

        if (!CoreApplication.database.getBool("SHOW_RATING_MODAL")
                && CoreApplication.database.getBool("PENDING_STORE_REVIEW") ) {

            // This block runs only when SHOW_RATING_MODAL is false and PENDING_STORE_REVIEW is
            // true.
            activity?.let {
                val manager = ReviewManagerFactory.create(it)
                val request = manager.requestReviewFlow()
                // The request is asynchronous. The flow is launched only after a successful
                // result, and a failed request shows nothing.
                request.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        // We got the ReviewInfo object
                        val reviewInfo = request.result
                        manager.launchReviewFlow(it, reviewInfo)
                    }
                }
            }

            // Both flags are written at once, before the review request completes and whatever its
            // result.
            CoreApplication.database.setBool("USER_HAS_RATED", true)
            // The pending request is answered, so the flow is not asked for again.
            CoreApplication.database.setBool("PENDING_STORE_REVIEW", false)
        }

        return binding.root
    }

    /**
     * It returns rows in a fixed order. The sponsored header comes first, followed by one row
     * holding all sponsored mixes. The highlights header follows, with one row per mix. Last comes
     * one section per distinct section id of the given non-highlight mixes, in order of first
     * appearance.
     */
    private fun getItems(mixes: List<Mix>): MutableList<ProductSectionedAdapterItem> {
        val result = mutableListOf<ProductSectionedAdapterItem>()
        // If no cached category has id -5, a new one named by the sponsored string is used. Its
        // rows appear only when it has a non-empty mixes list.
        val sponsoredCategory = CategoryCache.categories.find { it.id == -5 } ?: Category(-5, CoreApplication.getContext().getString(R.string.sponsored))

        sponsoredCategory.mixes?.let {

            if(sponsoredCategory.mixes.isNotEmpty()) {
                result += ProductSectionedAdapterItem(category = sponsoredCategory)
                result += ProductSectionedAdapterItem(mixes = sponsoredCategory.mixes)
            }
        }

        // If no cached category has id -1, a new one titled "Destaques" is used.
        val highlightsCategory = CategoryCache.categories.find { it.id == -1 } ?: Category(-1, "Destaques")

        highlightsCategory.mixes?.let {highlightsMixes ->
            if(highlightsMixes.isNotEmpty()) {
                // The header is added only for a non-empty list, and the loop below then adds
                // nothing for an empty one.
                result += ProductSectionedAdapterItem(category = highlightsCategory)
            }
            highlightsMixes.forEach { mix ->
                result += ProductSectionedAdapterItem(mix = mix)
            }
        }

        // Only mixes whose thumbProduct is marked as a highlight are dropped. For example,
        // non-highlight section ids [3, 3, 7] become [3, 7].
        val otherSectionIds = mixes.filterNot {
            it.thumbProduct?.isHighlight == true
        }
                .map {
                    it.thumbProduct?.sectionId
                }
                .distinct()

        // A section id with no cached category maps to null, and the loop below skips it.
        val sections = otherSectionIds.map { sectionId ->
            CategoryCache.categories.find { category -> category.id == sectionId }
        }

        // Each section's rows come from the cached category's own mixes, not from the mixes passed
        // in.
        sections.forEach { category ->
            category?.mixes?.let {mixes ->
                if(mixes.isNotEmpty()) {
                    result += ProductSectionedAdapterItem(category = category)
                }
                mixes.forEach { mix ->
                    result += ProductSectionedAdapterItem(mix = mix)
                }
            }
        }

        return result
    }

    override fun onPause() {
        super.onPause()

        // The cast holds in both display modes because GridLayoutManager extends
        // LinearLayoutManager. It needs a layout manager to be set already.
        val layoutManager = binding.productsRecyclerView.getLayoutManager() as LinearLayoutManager

        savedFirstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
    }

    override fun onResume() {
        super.onResume()

        val layoutManager = binding.productsRecyclerView.getLayoutManager() as LinearLayoutManager

        layoutManager.scrollToPosition(savedFirstVisible)
        // The reset means a later resume without a pause in between scrolls to the top.
        savedFirstVisible = 0
    }

    override fun refreshItems() {
        // All rows of the current adapter are rebound. Before the first mixes emission there is no
        // adapter and nothing happens.
        binding.productsRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * A banner tap: its link, and the flipbook or banner pages it opens.
     */
    fun onBannerClick(banner: Banner) {
        // A new BannerClickAction is made for each tap.
        BannerClickAction(this).invoke(banner)
    }

    /**
     * Once the server took the answer to the capture-up request, the card closes and the result
     * dialog tells the new order value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mixRepository().captureUpAnswer.observe(viewLifecycleOwner, Observer { answer ->
            if (answer == null) return@Observer
            // An answer is ignored while no capture-up request is held.
            val request = mixRepository().getCaptureUp().value ?: return@Observer
            binding.captureUpContainer.visibility = View.GONE
            // Any answer other than "accepted" opens the denied dialog.
            if (answer == "accepted") {
                AcceptedOrderDialogAction(this, request).invoke()
            } else {
                DeniedOrderDialogAction(this, request).invoke()
            }
            // The answer is cleared so the same answer is not handled again when an observer is
            // attached to the LiveData again. The cleared value then stops at the null check
            // above.
            mixRepository().captureUpAnswer.value = null
        })
    }
}
