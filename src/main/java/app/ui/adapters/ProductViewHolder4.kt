package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductImageBinding
import app.util.DimensionUtil
import com.caltanor.core.CoreApplication
import com.caltanor.core.products.model.Product

/**
 * Holds the row binding and the product callbacks the adapter wires to its buttons.
 */
class ProductViewHolder4(
    @JvmField
    val binding: ProductImageBinding,
    @JvmField
    val onClick: (Product) -> Unit,
    @JvmField
    val onLongClick: (Product) -> Unit
): RecyclerView.ViewHolder(binding.root) {
    /**
     * A val fixed at null, so the adapter's width override never applies and the inflated width
     * stays.
     */
    val width: Int? = null

    /** The name some click listeners use for onClick. */
    @JvmField
    val onProductClick: (Product) -> Unit = onClick

    companion object {
        /**
         * Swaps between the add button and the amount controls. The image's bottom margin is 25
         * through DimensionUtil.dpToPx while the product is in the cart, 5 otherwise.
         */
        @JvmStatic
        fun updateCartState(holder: ProductViewHolder4, product: Product) {
            with(holder.binding) {
                val layoutParams = productImageView.layoutParams as ViewGroup.MarginLayoutParams
                if (product.amountInCart > 0) {
                    layoutParams.bottomMargin = DimensionUtil.dpToPx(
                        CoreApplication.getContext(),
                        25
                    )
                    amountContainer.visibility = View.VISIBLE
                    primaryAddButton.visibility = View.GONE
                    amountTextView.text = product.amountInCartText
                } else {
                    layoutParams.bottomMargin = DimensionUtil.dpToPx(
                        CoreApplication.getContext(),
                        5
                    )
                    primaryAddButton.visibility = View.VISIBLE
                    amountContainer.visibility = View.GONE
                }
                // Assigning the params back makes the view apply the new margin.
                productImageView.layoutParams = layoutParams
            }
        }

        /** The name some click listeners use for updateCartState. */
        @JvmStatic
        fun handleProductClick(holder: ProductViewHolder4, product: Product) = updateCartState(holder, product)

        /**
         * Matches the default item view type, since the adapter has a single layout.
         */
        const val VIEW_TYPE = 0
    }
}
