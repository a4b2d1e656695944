/*
 * Binds each cart row from the Cart singleton's sorted item list by position, filling in the
 * image, the amount field, the prices, the promotion labels, the preference state and a box/unit
 * breakdown. User actions leave through the holder: onCreateViewHolder hands the six constructor
 * callbacks to each CartProductViewHolder, and the listeners set during binding call them on the
 * holder with the row's product. Both the item count and the row content read Cart.getInstance(),
 * so the cart's size and its sorted list must agree, and the adapter has to be notified whenever
 * the cart changes. The amount field's TextWatcher is kept on the holder so a recycled row can
 * detach the previous one before rebinding.
 */
package app.ui.adapters

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caltanor.core.CoreApplication
import com.caltanor.core.products.model.Product
import com.caltanor.core.singletons.Cart
import app.ui.binding.CartProductBinding
import app.ui.text.TextStyler
import extensions.tint
import formatting.formatted
import app.crm.MixRepository

import caltanor.fgl.com.maerainha.R

/**
 * The adapter never calls these callbacks itself; they are forwarded to every view holder it
 * creates.
 */
class CartProductAdapter(
    val onAddClick: (Product) -> Unit,
    val onRemoveClick: (Product) -> Unit,
    val onPreferencesClick: (Product) -> Unit,
    val onAmountFocusChanged: (EditText) -> Unit,
    val onAmountEdited: (Product, Int, EditText) -> Unit,
    val onItemClick: (Product) -> Unit
) : RecyclerView.Adapter<CartProductViewHolder>() {

    /**
     * Atualiza os dados em tela
     */
    override fun onBindViewHolder(holder: CartProductViewHolder, position: Int) {
        val binding = holder.viewBinding

        // The position indexes the sorted cart list, and only the first component of each pair,
        // the Product, is used here.
        val product = Cart.getInstance().getSortedCartItems()[position].first
        val amountInCart = product.amountInCart

        val user = CoreApplication.currentTag
        Glide.with(CoreApplication.getContext()).load(product.imageUrl).fitCenter().into(binding.productImageView)
        Glide.with(CoreApplication.getContext()).load(product.imageUrl).fitCenter().into(binding.productImageView)
        // The watcher of the product bound before is taken off first, so the text set below
        // and later edits reach only this row's product.
        holder.amountWatcher?.let { binding.amountEditText.removeTextChangedListener(it) }
        binding.amountEditText.setText(product.amountInCartText)
        binding.descriptionTextView.text = product.description
        binding.priceTextView.apply {
            text = product.price.formatted()
            contentDescription = product.price.formatted()
        }
        binding.totalPriceTextView.apply {
            text = product.totalInCart.formatted()
            contentDescription = product.totalInCart.formatted()
        }
        val amountInKilo = product.amountInKilo
        // Items sold by weight get a read-only amount field, so their quantity can't be typed in.
        if (amountInKilo != null) {
            amountInKilo.toDouble()
            binding.amountEditText.isEnabled = false
        } else binding.amountEditText.isEnabled = true
        // A new watcher is built on every bind so that it captures this row's product rather than
        // one bound earlier.
        holder.amountWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text that is not a whole Int, such as an empty field or "1.5", is ignored, so
                // clearing the field reports nothing instead of zero.
                val amount = s?.toString()?.toIntOrNull() ?: return
                holder.onAmountEdited(product, amount, holder.viewBinding.amountEditText)
            }
        }
        binding.amountEditText.addTextChangedListener(holder.amountWatcher)
        // The focus listener is replaced on each bind, so the view holder is told which EditText
        // gained or lost focus.
        binding.amountEditText.setOnFocusChangeListener { view, _ -> holder.onAmountFocusChanged(view as EditText) }

        if (product.offerCRM != null) {
            binding.crmBadgeImageView.visibility = View.VISIBLE
        } else {
            binding.crmBadgeImageView.visibility = View.GONE
        }

        // Amount in kilo
        binding.amountInKiloTextView.apply {
            // The kilo label shows only for a positive kilogram price. Its background takes the
            // category colour string, which must be in a format Color.parseColor accepts, or falls
            // back to app_color when the category has none.
            if (product.kilogramPrice > 0) {
                isVisible = true
                text = product.amountInKiloString
                val mixes = MixRepository.mixesBySection
                val category = MixRepository.getCategoryColor(product.categoryId)
                if (category != null) {
                    background.tint(Color.parseColor(category))
                } else {
                    background.tint(ContextCompat.getColor(binding.root.context, R.color.app_color))
                }
            } else {
                isGone = true
            }
        }

        if (product.promotionId != null) {
            binding.promotionContainer.isVisible = true
            // The order matters: indexes 0 to 3 are text views that get label text, and index 4 is
            // the ellipsis image, which is only shown or hidden.
            val list = listOf<View>(binding.firstTextView, binding.secondTextView, binding.thirdTextView, binding.fourthTextView, binding.ellipsisImageView)
            if (product.promotionKind != "buying_x_product_take_y_product_per_z_price") {
                // Everything is hidden first, so labels left over from the product previously
                // bound to this recycled row don't stay visible.
                list.forEach { it.isGone = true }
                product.promotionLabels?.forEachIndexed { j, s ->
                    try {
                        // Label j reveals view j. For example, with five labels the first four
                        // fill the text views and the fifth only reveals the ellipsis.
                        list[j].isVisible = true
                        if (j < 4) {
                            (list[j] as TextView).text = s.toString()
                            TextStyler.styleLabel((list[j] as TextView))
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        // Labels beyond the available views are ignored
                    }
                }
            } else {
                // This promotion kind ignores promotionLabels and shows two fixed labels, hiding
                // the remaining three views.
                list[0].isVisible = true
                (list[0] as TextView).text = "OFERTA"
                TextStyler.styleLabel(list[0] as TextView)
                list[1].isVisible = true
                (list[1] as TextView).text = "LEVE +"
                TextStyler.styleLabel(list[1] as TextView)
                list[2].isVisible = false
                list[3].isGone = true
                list[4].isGone = true
            }
        } else {
            binding.promotionContainer.isGone = true
        }
        // Add Preferences label
        val hasPreferences = Cart.getInstance().getPreferenceValue(product).isNotEmpty()

        // The same flag chooses both the icon and the text, so the button shows either the "added"
        // pair or the "add" pair.
        val addPrefsIcon = if (hasPreferences) R.drawable.added_prefs else R.drawable.add_prefs
        val addPrefsLabel = if (hasPreferences) {
            R.string.added_prefs
        } else {
            R.string.addPrefText
        }
        binding.addPreferencesButton.apply {
            setText(addPrefsLabel)
            setCompoundDrawablesWithIntrinsicBounds(addPrefsIcon, 0, 0, 0)

        }
        // Required Preferences label
        val requiredPreferencesLabel = Cart.getInstance().getPreferenceText(product)
        // Only a non-empty required-preferences text makes the title row clickable. Otherwise the
        // click listener is cleared, so a recycled row won't open the previous product.
        val isRequired = requiredPreferencesLabel.isNotEmpty()
        with(binding.requiredPreferencesTextView) {
            if (isRequired) {
                isVisible = true
                text = context.getString(R.string.required_preferences, requiredPreferencesLabel)
                binding.titleLinearLayout.setOnClickListener { holder.onItemClick(product) }
            } else {
                binding.titleLinearLayout.setOnClickListener(null)
                isGone = true
            }
        }
        // A missing pack amount counts as 1, which keeps the breakdown hidden.
        val bulk = product.wholesalePackAmount ?: 1
        with(binding.wholesaleAmountTextView) {
            // The breakdown appears only for multi-unit packs on a promotion. With zero in the
            // cart the view is shown with empty text.
            if (bulk > 1 && product.promotionId != null) {
                if (amountInCart > 0) {
                    // Whole boxes come from integer division. For example, a pack of 6 with 14 in
                    // the cart gives 2 boxes and 2 units, 12 gives "2 caixa(s)", and 4 gives 0
                    // boxes, so it reads "4 unidade(s)".
                    val boxes = amountInCart / bulk
                    var units = amountInCart
                    if (boxes > 0) {
                        units %= bulk
                    }
                    val highlights = if (boxes > 0 && units > 0) {
                        text = "Você está levando $boxes caixa(s) e $units unidade(s)"
                        listOf(boxes.toString(), units.toString())
                    } else {
                        if (boxes > 0 && units == 0) {
                            text = "Você está levando $boxes caixa(s)"
                            listOf(boxes.toString())
                        } else {
                            text = "Você está levando $units unidade(s)"
                            listOf(units.toString())
                        }
                    }
                    // The numbers collected for the chosen sentence are passed so the styler can
                    // highlight them within the text.
                    TextStyler.highlight(binding.wholesaleAmountTextView, highlights)
                } else {
                    text = ""
                }
                isVisible = true
            } else {
                isGone = true
            }
        }

        // Buttons
        binding.addButton.setOnClickListener { holder.onAddClick(product) }
        binding.removeButton.setOnClickListener { holder.onRemoveClick(product) }
        binding.addPreferencesButton.setOnClickListener { holder.onPreferencesClick(product) }
    }

    /**
     * Cria uma instância do ViewHolder utilizado para segurar o `View` que contém uma visualização em uma linha de itens
     *
     * @param parent o `ViewGroup` usado para associar o `View` de visualização em linha
     * @param viewType identificador para caso um item possua mais de um tipo de visualização
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductViewHolder {
        // Passing false for attachToParent leaves it to the RecyclerView to add the inflated row
        // to the parent.
        val binding = CartProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartProductViewHolder(binding, onItemClick, onAddClick, onRemoveClick, onAmountFocusChanged, onAmountEdited, onPreferencesClick)
    }

    /**
     * Read from the cart on every call, so it stays in step with getSortedCartItems only if both
     * reflect the same cart state.
     */
    override fun getItemCount() = Cart.getInstance().getCartSize()
}
