package app.ui.adapters

import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CartProductBinding
import com.caltanor.core.products.model.Product

/**
 * One cart row: its views and the cart screen's callbacks, which CartProductAdapter wires to the
 * row's buttons and amount field on each bind.
 */
class CartProductViewHolder(
    val viewBinding: CartProductBinding,
    val onItemClick: (Product) -> Unit,
    val onAddClick: (Product) -> Unit,
    val onRemoveClick: (Product) -> Unit,
    val onAmountFocusChanged: (EditText) -> Unit,
    val onAmountEdited: (Product, Int, EditText) -> Unit,
    val onPreferencesClick: (Product) -> Unit
) : RecyclerView.ViewHolder(viewBinding.rootView) {
    /** The amount watcher of the product bound last; a new bind takes it off first. */
    var amountWatcher: TextWatcher? = null
}
