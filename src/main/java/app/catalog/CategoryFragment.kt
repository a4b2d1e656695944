/*
 * Shows the products of the selected category in a RecyclerView, with a coloured category tab bar
 * and a row of subcategory filter tabs. onCreateView binds the layout and observes the view
 * model's loading flag, product list, display mode and selected category, and each observer
 * updates only the views it owns. A category change recolours the tab bar, may show a bulk
 * warning, then calls subcategories. That method builds the featured subcategories locally, reuses
 * the category's own, or requests them from the API with the current market id. populateFilterTabs
 * rebuilds the filter tabs from a category's subcategories and attaches a listener holding the
 * current selection.
 */
package app.catalog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.viewmodel.CategoryProductsCallback
import app.crm.BrandMarketCache
import services.ServiceLocator
import app.ui.adapters.DisplayMode
import app.ui.adapters.DisplayModeListener
import app.ui.adapters.MixAdapter
import app.ui.binding.UnsectionedProductsFragmentBinding
import helpers.CustomerIdProvider
import app.util.DimensionUtil
import com.google.android.material.tabs.TabLayout
import com.caltanor.core.CoreApplication
import com.caltanor.core.model.Customer
import com.caltanor.core.model.Market
import com.caltanor.core.products.model.Category
import caltanor.fgl.com.maerainha.R

class CategoryFragment: BaseFragment() {

    /**
     * Set in onCreateView; refreshProducts and populateFilterTabs read it, so calling either
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UnsectionedProductsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.unsectioned_products_fragment, null, false)
        binding = UnsectionedProductsFragmentBinding.bind(root)
        // Observers use viewLifecycleOwner so they stop with the view. Each loading change first
        // redraws the current adapter; the empty text is hidden while loading but left alone
        // afterwards, since the products observer decides it.
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            refreshProducts()
            if (isLoading) {
                binding.activityIndicator.visibility = View.VISIBLE
                binding.emptyTextView.visibility = View.GONE
                binding.productsRecyclerView.visibility = View.GONE
            } else {
                binding.productsRecyclerView.visibility = View.VISIBLE
                binding.activityIndicator.visibility = View.GONE
            }
        }

        viewModel.products().observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                val selectedCategory = viewModel.selectedCategory().value as Category?
                val message = if (selectedCategory?.id == -10 && CustomerIdProvider.getCustomerId(Customer.Companion) == null) {
                    "Faça login ou seu primeiro pedido!"
                } else {
                    "Essa categoria não possui produtos."
                }
                binding.emptyTextView.text = message
                binding.productsRecyclerView.visibility = View.GONE
                binding.emptyTextView.visibility = View.VISIBLE
            } else {
                binding.productsRecyclerView.visibility = View.VISIBLE
                binding.emptyTextView.visibility = View.GONE

                // The adapter is built once, from the first non-empty list; later lists only call
                // notifyDataSetChanged on that same adapter.
                if (binding.productsRecyclerView.adapter != null) {
                    binding.productsRecyclerView.adapter?.notifyDataSetChanged()
                } else {
                    // Both values are force-unwrapped, so a category and a display mode must be
                    // set before the first non-empty list arrives, or this throws a
                    // NullPointerException.
                    val category = viewModel.selectedCategory().value!!
                    val displayMode = viewModel.displayMode().value!!
                    val mix = MixAdapter(it, displayMode, category, MixSelectAction(this), ProductOpenTabAction(this), ProductUpdateAction(this))
                    mix.j()
                    binding.productsRecyclerView.adapter = mix
                }
            }
        }

        viewModel.displayMode().observe(viewLifecycleOwner) { displayMode ->
            activity?.let {
                // GRID gives three columns, any other mode a vertical list; the layout manager
                // changes only while attached to an activity, but a DisplayModeListener adapter is
                // told the mode either way.
                val lm = if (displayMode == DisplayMode.GRID) {
                    GridLayoutManager(it, 3)
                } else {
                    LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                }
                binding.productsRecyclerView.layoutManager = lm
            }
            (binding.productsRecyclerView.adapter as? DisplayModeListener)?.setDisplayMode(displayMode)
        }

        viewModel.selectedCategory().observe(viewLifecycleOwner) { category ->
            binding.categoriesTabLayout.visibility = View.VISIBLE
            // A colour must be a string Color.parseColor accepts, such as "#1E88E5", or it throws;
            // a null colour falls back to app_color.
            category?.color?.let {
                binding.categoriesTabLayout.setBackgroundColor(Color.parseColor(it))
            } ?: run {
                binding.categoriesTabLayout.setBackgroundColor(requireActivity().resources.getColor(R.color.app_color))
            }
            val plainCategory = viewModel.selectedCategory().value

            // The dialog is skipped while the activity is finishing, and a logging failure is
            // printed and swallowed so subcategory loading still runs.
            if (plainCategory?.isBulk == true) {
                activity?.let {
                    val message = getString(R.string.bulkWarning)
                    if (!it.isFinishing) {
                        val builder = AlertDialog.Builder(it, R.style.AppCompatAlertDialogStyle)
                        builder.setTitle("Aviso")
                        builder.setMessage(message)
                        CustomerIdProvider.showAlert(null, 2, builder, R.string.ok)
                        try {
                            androidx.lifecycle.AlertMessageLog.log(it, message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Runs on every category change, including null, so subcategories are resolved again
            // each time.
            subcategories(category)
        }

        return binding.root
    }

    /**
     * Sets loading to true first. Only the two local paths clear loading and select the first
     * subcategory here; the API path hands the category, viewModel and onLoaded to
     * CategoryProductsCallback.
     */
    private fun subcategories(category: Category?) {
        // The argument goes only into this callback; the branches below use the view model's
        // current value.
        val onLoaded = SubcategoriesLoadedCallback(this, category)
        viewModel.isLoading().setValue(true)
        val selectedCategory = viewModel.selectedCategory().value
        val subcategories = selectedCategory?.subcategories
        if (subcategories.isNullOrEmpty()) {
            // The featured category gets its subcategories built locally instead of loaded
            if (selectedCategory != null && selectedCategory.id == Category.Companion.getFeatured().id) {
                val featured = Category.Companion.getFeatured()
                // toHexString keeps the alpha byte, so an opaque 0xFF1E88E5 becomes "#ff1e88e5",
                // eight hex digits that Color.parseColor accepts.
                featured.color = "#" + Integer.toHexString(ContextCompat.getColor(CoreApplication.appContext(), R.color.app_color))
                // With this CRM value the list holds featured and exclusive-offers copies;
                // otherwise only a featured copy.
                val localSubcategories = if (BrandMarketCache.brandCrm()?.crm == "propz") {
                    Category.Companion.getExclusiveOffers().color = "#" + Integer.toHexString(ContextCompat.getColor(CoreApplication.appContext(), R.color.app_color))
                    listOf(Category.Companion.getFeatured().copy(), Category.Companion.getExclusiveOffers().copy())
                } else {
                    listOf(Category.Companion.getFeatured().copy())
                }
                selectedCategory.subcategories = localSubcategories
                viewModel.isLoading().setValue(false)
                // The list above always has one or two items, so first() cannot throw.
                val currentCategory = selectedCategory.subcategories?.first()
                viewModel.selectSubcategory(currentCategory)
                onLoaded.onLoaded()
                return
            }

            // Current market is read from the cache, or restored from the stored preferences
            var market: Market? = BrandMarketCache.market
            // A cached market is used as is; otherwise the stored JSON is parsed and cached. Any
            // exception clears the cache and leaves market null.
            if (market == null) {
                try {
                    val preferences = CoreApplication.preferences()
                    if (preferences.getString("CURRENT_MARKET_V20").isNotEmpty()) {
                        val json = preferences.getString("CURRENT_MARKET_V20")
                        market = com.google.gson.GsonBuilder().create().fromJson(json, Market::class.java) as Market?
                        BrandMarketCache.market = market
                    }
                } catch (e: Exception) {
                    BrandMarketCache.market = null
                }
            }
            // With no market the id falls back to 0 and is sent as "0"; a null category likewise
            // sends category id 0.
            val currentMarketId = market?.id ?: 0

            ServiceLocator.api().loadBrandSubcategories(selectedCategory?.id ?: 0, "$currentMarketId", CategoryProductsCallback(selectedCategory, viewModel, onLoaded))
        } else {
            viewModel.isLoading().setValue(false)
            // The isNullOrEmpty check guarantees an element, so first() does not throw.
            val currentCategory = subcategories.first()
            viewModel.selectSubcategory(currentCategory)
            onLoaded.onLoaded()
        }
    }

    /**
     * Redraws every item and does nothing while no adapter is set.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun refreshProducts() {
        binding.productsRecyclerView.adapter?.notifyDataSetChanged()
    }

    fun populateFilterTabs(category: Category?) {
        // A null category or null list hides the row here; an empty list hides it in the inner
        // else.
        if (category == null || category.subcategories == null) {
            binding.filtersTabLayout.visibility = View.GONE
        } else {
            if (category.subcategories?.isNotEmpty() == true) {
                binding.filtersTabLayout.setVisibility(View.VISIBLE)
                binding.filtersTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
                // Old listeners and tabs go first so repeated calls do not stack duplicate tabs or
                // listeners.
                binding.filtersTabLayout.clearOnTabSelectedListeners()
                binding.filtersTabLayout.removeAllTabs()
                // This fixed first tab shifts every subcategory tab one position to the right of
                // its subcategory index.
                val allTab = binding.filtersTabLayout.newTab()
                allTab.setText("Todos")
                binding.filtersTabLayout.addTab(allTab)
                category.subcategories?.forEach {
                    val tab = binding.filtersTabLayout.newTab()
                    tab.setText(it.displayName)
                    binding.filtersTabLayout.addTab(tab)
                }

                // Add a right margin after every tab except the last one
                category.subcategories?.forEachIndexed { index, category ->
                    val tabStrip = binding.filtersTabLayout.getChildAt(0) as ViewGroup
                    // With n subcategories there are n + 1 tabs and indexes 0 to n - 1 get
                    // margins; 3 subcategories give 4 tabs, margins on 0 to 2. The tab layout's
                    // first child must be a ViewGroup or the cast throws.
                    val tab = tabStrip.getChildAt(index)
                    val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(0, 0, DimensionUtil.dpToPx(requireContext(), 16), 0)
                    tab.requestLayout()
                }
            } else {
                binding.filtersTabLayout.visibility = View.GONE
            }
        }

        // The listener is added in every branch and captures the category and subcategory selected
        // now, not when a tab is tapped.
        val currentCategory = viewModel.selectedCategory().value as Category?
        val selected = viewModel.selectedSubcategory().value as Category?
        binding.filtersTabLayout.addOnTabSelectedListener(SubcategoryTabSelectedListener(this, selected, currentCategory))
    }
}
