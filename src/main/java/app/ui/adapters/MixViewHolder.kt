/*
 * Shows one mix as a horizontally scrolling nested list of its products. The holder owns a single
 * product list: bind refills it, the first bind wraps that same list in a new ProductAdapter, and
 * later binds only swap the adapter's mix and display mode and notify it. The refill therefore has
 * to happen before the notify. The first bind also sets up the layout manager, the pager indicator
 * and the caller's shared view pool.
 */
package app.ui.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.j0_2
import com.caltanor.core.products.model.Mix
import com.caltanor.core.products.model.Product

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Gerencia a visualização de um Mix
 */
class MixViewHolder(@JvmField val viewBinding: j0_2, val itemWidth: Int?) : RecyclerView.ViewHolder(viewBinding.b()) {

    /**
     * This same instance is given to ProductAdapter, so it is cleared and refilled rather than
     * replaced.
     */
    val items = ArrayList<Product>()

    /**
     * Associa dados do Mix ao layout que conterá a lista dos produtos do mix.
     */
    fun bind(
        mix: Mix,
        viewPool: RecyclerView.RecycledViewPool,
        displayMode: DisplayMode,
        onMixClick: (Mix, Int) -> Unit,
        onProductClick: (Product) -> Unit,
        onProductLongClick: (Product) -> Unit
    ) {
        // When a width is given, it is reapplied to the row on every bind.
        itemWidth?.let {
            viewBinding.b().layoutParams.width = it
            viewBinding.b().requestLayout()
        }
        items.clear()
        items.addAll(mix.products)

        // set item content
        val productRecyclerView = viewBinding.d_3 as RecyclerView
        // The adapter is null only on this holder's first bind, so the setup below runs once per
        // holder.
        if (productRecyclerView.adapter == null) {
            // Create new adapter and assign to `productRecyclerView` if necessary
            productRecyclerView.adapter = ProductAdapter(items, mix, displayMode, onMixClick, onProductClick, onProductLongClick).apply {
                j()
                productRecyclerView.itemAnimator = null
            }
            productRecyclerView.layoutManager = LinearLayoutManager(productRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            productRecyclerView.isNestedScrollingEnabled = false
            productRecyclerView.setHasFixedSize(true)
            (viewBinding.c as ScrollingPagerIndicator).attachToPager(productRecyclerView, ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher())
            productRecyclerView.setRecycledViewPool(viewPool)
        } else {
            (productRecyclerView.adapter as ProductAdapter).apply {
                this.mix = mix
                this.displayMode = displayMode
            }
            // The whole list was replaced, so a full refresh is used instead of per-item
            // notifications.
            productRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /** Matches the default item view type of the row. */
        const val DEFAULT_TYPE = 0
    }
}
