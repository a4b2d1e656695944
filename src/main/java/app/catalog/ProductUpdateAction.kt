package app.catalog

import com.caltanor.core.products.model.Product

/**
 * The minus button of a product in a category section: one unit out of the cart.
 */
class ProductUpdateAction(val fragment: CategoryFragment) : (Product) -> Unit {
    override fun invoke(product: Product) {
        fragment.selectProduct(product)
    }
}
