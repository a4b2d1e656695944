package app.catalog

import com.caltanor.core.products.model.Category

/**
 * Builds the subcategory tabs of a category section once its subcategories are known, one tab per
 * subcategory in their order, and shows the filters of the first. The first tab is selected
 * through CategoryTabSelectedListener, so its rows, filters and the adult-only check run as for a
 * tab the customer picks.
 */
class SubcategoriesLoadedCallback(val fragment: CategoryFragment, val category: Category?) {
    fun onLoaded() {
        val tabs = fragment.binding.categoriesTabLayout
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        val subcategories = category?.subcategories ?: return
        // Cleared so that selecting the first tab below counts as a change of subcategory.
        fragment.viewModel.getSubcategory().value = null
        tabs.addOnTabSelectedListener(CategoryTabSelectedListener(fragment, category))
        subcategories.forEach {
            tabs.addTab(tabs.newTab().setText(it.displayName))
        }
    }
}
