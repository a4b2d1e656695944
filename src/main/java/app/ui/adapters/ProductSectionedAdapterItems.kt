package app.ui.adapters

import com.caltanor.core.products.model.Category
import com.caltanor.core.products.model.Mix

/**
 * Builds a row of the offers home by naming the one value it carries: a section header
 * (category), a mix row (mix) or the sponsored block (mixes).
 */
fun ProductSectionedAdapterItem(category: Category? = null, mix: Mix? = null, mixes: List<Mix>? = null): ProductSectionedAdapterItem =
    ProductSectionedAdapterItem(category, mix, mixes, 0)
