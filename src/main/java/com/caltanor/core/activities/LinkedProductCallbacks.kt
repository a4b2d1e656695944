package com.caltanor.core.activities

import base.BaseActivity
import com.caltanor.core.products.model.Mix
import com.caltanor.core.products.model.Product

/*
 * Answers to the product requests of a deep link on the product detail screens (V1 and V2): the
 * "produto" id (GET items?items_ids) and the "produto_cb" or deeplink_barcode code (GET
 * items/by_barcode). The screen then shows the product, or closes with the error.
 */

/** The mixes of the linked product id; the product is the first one of the first mix. */
class MixesLoadedCallback(private val activity: BaseActivity) : (List<Mix>?, String?) -> Unit {
    override fun invoke(mixes: List<Mix>?, error: String?) {
        showLinkedProduct(activity, mixes?.firstOrNull()?.products?.firstOrNull(), error)
    }
}

/** The product of the linked barcode. */
class ProductDetailsLoadedCallback(private val activity: BaseActivity) : (Product?, String?) -> Unit {
    override fun invoke(product: Product?, error: String?) {
        showLinkedProduct(activity, product, error)
    }
}

private fun showLinkedProduct(activity: BaseActivity, product: Product?, error: String?) {
    // The loading dialog was shown when the link's market started loading.
    com.google.gson.internal.b.a_4?.let { if (it.isShowing) it.dismiss() }
    when (activity) {
        is ProductDetailActivity -> activity.showLinkedProduct(product, error)
        is ProductDetailActivityV2 -> activity.showLinkedProduct(product, error)
    }
}
