/*
 * Binds a list of Product objects into RecyclerView cards built from one ProductImageBinding
 * layout, in either a grid or a LIST display mode. onBindViewHolder rebuilds every part of a card
 * from scratch: the image, the offer and club badges, the unit or per-kilo price, the promotion
 * labels and the list-only controls. Because holders are recycled, each branch sets visibility
 * both ways so that state from the previous product does not carry over. Cart controls are
 * delegated to ProductViewHolder4.updateCartState. Taps go to the three callbacks passed in the
 * constructor.
 */
package app.ui.adapters

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.crm.BrandMarketCache
import app.crm.MixRepository
import network.HtmlFormatter
import app.extensions.bold
import app.extensions.tint
import app.format.PriceFormatter
import app.ui.binding.ProductImageBinding
import com.bumptech.glide.Glide
import com.caltanor.core.CoreApplication
import com.caltanor.core.enums.KindForPromotionCalculation
import com.caltanor.core.model.brand.Module
import com.caltanor.core.products.model.Mix
import com.caltanor.core.products.model.Product
import caltanor.fgl.com.maerainha.R

/**
 * Holds the product list and the current mix and display mode; mix and displayMode are var so the
 * owner can change them and then rebind.
 */
class ProductAdapter(
    private val products: ArrayList<Product>,
    var mix: Mix,
    var displayMode: DisplayMode,
    private val onMixClick: (Mix, mixIndex: Int) -> Unit,
    private val onProductClick: (Product) -> Unit,
    private val onProductLongClick: (Product) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductImageBinding.inflate(inflater, parent)
        // viewType is ignored, so every row is the same holder type, and the callbacks are handed
        // to each holder here.
        return ProductViewHolder4(binding, onProductClick, onProductLongClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ProductViewHolder4
        val item = products[position]
        // Copies mix and displayMode into locals so the root click lambda keeps the mix this row
        // was bound with, even if the property is reassigned later.
        val mix = this.mix
        val displayMode = this.displayMode

        with(viewHolder.binding) {
            // When the holder carries a fixed width, it overrides the layout width, and
            // requestLayout makes that width take effect.
            viewHolder.width?.let {
                root.layoutParams.width = it
                root.requestLayout()
            }

            // A tap on the card reports the mix and the holder's current layoutPosition, read at
            // click time, not the product.
            root.setOnClickListener { onMixClick(mix, viewHolder.layoutPosition) }

            priceTextView.contentDescription = PriceFormatter.format(item.price)
            descriptionTextView.text = item.description
            listDescriptionTextView.text = item.description

            // Glide is given the application context, so this image request follows the app's
            // lifecycle rather than the view's.
            val context = CoreApplication.getContext()

            Glide.with(context)
                .load(item.imageUrl)
                .fitCenter()
                .into(productImageView)

            // The strikethrough and badge path runs only for a plain offer: isOffer is set, there
            // is no free delivery and there is no club (CRM) offer.
            if (item.isOffer && !item.hasFreeDelivery && item.offerCRM == null) {

                // A brand image for the offer kind, fetched through Glide, wins over the built-in
                // drawables; without one, the kind picks a local badge, and unknown kinds fall
                // back to offer_badge.
                item.highestPriorityOffer?.let { offer ->
                    val brand = BrandMarketCache.getCurrentBrand()
                    val offerImage = brand?.offerImageForKind(offer.kind)

                    if(offerImage != null){
                        Glide.with(root).load(offerImage).into(offerBadgeImageView)
                    }else{
                        offerBadgeImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                when (offer.kind) {
                                    "app_exclusive" -> R.drawable.app_exclusive_badge
                                    "club_exclusive" -> R.drawable.crm_badge
                                    else -> R.drawable.offer_badge
                                }
                            )
                        )
                    }

                }?: run{
                    // With no highest priority offer, the generic badge is shown; the comparison
                    // below still decides the final visibility of the original price.
                    originalPriceTextView.visibility = View.GONE
                    offerBadgeImageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.offer_badge
                        )
                    )
                }

                // The old price is shown only when it is strictly higher, so an original price of
                // 10 against a price of 10 stays hidden.
                if(item.originalPrice <= item.price){
                    originalPriceTextView.visibility = View.GONE
                }else{
                    originalPriceTextView.visibility = View.VISIBLE
                    // Any positive kilogramPrice gives the suffix amountInKiloString, and
                    // otherwise the suffix is "/un"; HtmlFormatter renders the small tag.
                    originalPriceTextView.text = HtmlFormatter.fromHtml(
                        if(item.kilogramPrice > 0.toDouble())
                            PriceFormatter.format(item.originalPrice) + "<small>/" + item.amountInKiloString + "</small>"
                        else PriceFormatter.format(item.originalPrice) + "<small>/un</small>"
                    )
                }

                offerBadgeImageView.visibility = View.VISIBLE
                // The strike-through is OR'd into the existing paint flags, which leaves the other
                // flags unchanged.
                originalPriceTextView.paintFlags = originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


            } else {
                // INVISIBLE rather than GONE keeps the old price's space, so non-offer cards line
                // up with offer cards.
                originalPriceTextView.visibility = View.INVISIBLE
                offerBadgeImageView.visibility = View.GONE
                priceTextView.setTextColor(ContextCompat.getColor(root.context, R.color.app_color))
            }

            // A club offer shows its own badge and hides the regular offer badge, even if the
            // branch above has just shown it.
            item.offerCRM?.let {
                val crmImage = BrandMarketCache.getCurrentBrand()?.offerImageForKind(
                    "club_exclusive"
                )

                crmImage?.let { crmImage ->
                    crmBadgeImageView.setImageDrawable(null)
                    Glide.with(root)
                        .load(crmImage).into(crmBadgeImageView)
                }

                crmBadgeImageView.visibility = View.VISIBLE
                offerBadgeImageView.visibility = View.GONE
            }?: run {
                crmBadgeImageView.visibility = View.GONE
            }

            freeDeliveryImageView.visibility = if (item.hasFreeDelivery) View.VISIBLE else View.GONE

            // Switches between the add button and the amount controls for this product's
            // amountInCart.
            ProductViewHolder4.updateCartState(viewHolder, item)

            // For products with a per-kilo price, a soldInKg of 1 gives the suffix
            // amountInKiloString, and any other value gives "/un"; the per-kilo line and the
            // amount chip are shown as well.
            if (item.kilogramPrice > 0) {
                priceTextView.text = HtmlFormatter.fromHtml(
                    if (item.soldInKg != 1) PriceFormatter.format(item.price) + "<small>/un</small>"
                    else PriceFormatter.format(item.price) + "<small>/" + item.amountInKiloString + "</small>"
                )
                amountInKiloTextView.visibility = View.VISIBLE
                priceInKiloTextView.visibility = View.VISIBLE
                amountInKiloTextView.text = item.amountInKiloString
                priceInKiloTextView.text = root.context.getString(R.string.kilogram_price, PriceFormatter.format(item.kilogramPrice))
                priceInKiloTextView.contentDescription = "${PriceFormatter.format(item.kilogramPrice)} o Kilograma"

                // The chip is tinted with the section's colour string, parsed by Color.parseColor,
                // and falls back to app_color when MixRepository has no colour.
                MixRepository.getCategoryColor(item.sectionId)?.let {
                    amountInKiloTextView.background.tint(Color.parseColor(it))
                } ?: run {
                    amountInKiloTextView.background.tint(ContextCompat.getColor(root.context, R.color.app_color))
                }
            } else {
                priceTextView.text = HtmlFormatter.fromHtml(PriceFormatter.format(item.price) + "<small>/un</small>")
                amountInKiloTextView.visibility = View.GONE
                priceInKiloTextView.visibility = View.GONE
            }

            // Promotion labels show only when there is a promotionId and the calculation kind is
            // either missing or FULL_PRICE.
            if (item.promotionId != null && ((item.kindForPromotionCalculation == null) || item.kindForPromotionCalculation == KindForPromotionCalculation.FULL_PRICE)) {
                promotionContainer.visibility = View.VISIBLE
                listPromoContainer.visibility = View.VISIBLE

                val textViewsList = listOf(tvUm, tvDois, tvTres, tvQuatro, tvCinco)
                // This promotion kind has fixed labels, "OFERTA" in the first grid slot and "LEVE
                // +" in the second, with the last three slots hidden.
                if (item.promotionKind == "buying_x_product_take_y_product_per_z_price") {
                    tvUm.apply {
                        visibility = View.VISIBLE
                        text = "OFERTA"
                        bold()
                    }
                    tvDois.apply {
                        visibility = View.VISIBLE
                        text = "LEVE +"
                        bold()
                    }
                    tvTres.visibility = View.GONE
                    tvQuatro.visibility = View.GONE
                    tvCinco.visibility = View.GONE
                } else {
                    // All slots are reset to GONE first, so a recycled card shows only as many
                    // slots as this product has labels.
                    textViewsList.forEach { it.visibility = View.GONE }
                    item.promotionLabels?.forEachIndexed { index, label ->
                        try {
                            textViewsList[index].visibility = View.VISIBLE
                            // Only the first four slots carry text
                            if (index < 4) {
                                (textViewsList[index] as TextView).apply {
                                    text = label
                                    bold()

                                }
                            }
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            // Do nothing
                        }
                    }
                }
            } else {
                promotionContainer.visibility = View.GONE
                listPromoContainer.visibility = View.GONE
            }

            // List mode hides the grid description, shows the list info block and gives the list
            // add button the plain product click.
            if (displayMode == DisplayMode.LIST) {
                descriptionTextView.visibility = View.GONE
                listInfoContainer.visibility = View.VISIBLE
                listAddButton.setOnClickListener {
                    onProductClick(item)
                }


                // This is the exact negation of the grid check above, so list mode applies the
                // same promotion rule but always hides the grid container.
                if(item.promotionId == null || (item.kindForPromotionCalculation != null && item.kindForPromotionCalculation != KindForPromotionCalculation.FULL_PRICE)){
                    listPromoContainer.visibility = View.GONE
                    promotionContainer.visibility = View.GONE
                }else{
                    listPromoContainer.visibility = View.VISIBLE
                    promotionContainer.visibility = View.GONE

                    val textViewsList = listOf(tvUmL, tvDoisL, tvTresL, tvQuatroL, tvCincoL)
                    // In list mode, "LEVE +" goes into the third slot (tvTresL) rather than the
                    // second, and slots two, four and five are hidden.
                    if (item.promotionKind == "buying_x_product_take_y_product_per_z_price") {
                        tvUmL.apply {
                            visibility = View.VISIBLE
                            text = "OFERTA"
                            bold()
                        }
                        tvTresL.apply {
                            visibility = View.VISIBLE
                            text = "LEVE +"
                            bold()
                        }
                        tvDoisL.visibility = View.GONE
                        tvQuatroL.visibility = View.GONE
                        tvCincoL.visibility = View.GONE
                    } else {
                        // The list slots are reset before labels are applied, for the same
                        // recycling reason as in the grid.
                        textViewsList.forEach { it.visibility = View.GONE }
                        item.promotionLabels?.forEachIndexed { index, label ->
                            try {
                                textViewsList[index].visibility = View.VISIBLE
                                // Only the first four slots carry text
                                if (index < 4) {
                                    (textViewsList[index] as TextView).apply {
                                        text = label
                                        bold()

                                    }
                                }
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                // Do nothing
                            }
                        }
                    }
                }
            } else {
                // Grid mode undoes what list mode may have set on this recycled view.
                descriptionTextView.visibility = View.VISIBLE
                listPromoContainer.visibility = View.GONE
                listInfoContainer.visibility = View.GONE
            }

            // Products with zero or negative stock are drawn at 40% opacity.
            root.alpha = if (item.stock <= 0L) .4f else 1f

            // The sponsored tag needs both the publicity flag and the ADS module of the current
            // brand; INVISIBLE keeps its space reserved.
            sponsoredTextView.visibility =
                if (item.isPublicity && BrandMarketCache.hasBrandModule(Module.ADS)) View.VISIBLE else View.INVISIBLE

            // A long press drags the product (its JSON) onto the cart button.
            root.setOnLongClickListener(ProductLongClickListener(viewHolder, item))
            // The add and plus buttons add one unit; the minus button takes one out.
            primaryAddButton.setOnClickListener { viewHolder.onClick(item) }
            minusButton.setOnClickListener { viewHolder.onLongClick(item) }
            plusButton.setOnClickListener { viewHolder.onClick(item) }

        }
    }

    override fun getItemCount(): Int = products.size

    /**
     * Stable ids use the product id, so two products with the same id would clash once stable ids
     * are on.
     */
    override fun getItemId(position: Int): Long = products[position].id.toLong()

    /** Turns on stable ids (the product ids); called before the adapter is attached. */
    fun j() = setHasStableIds(true)
}
