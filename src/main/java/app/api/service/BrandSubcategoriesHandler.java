package app.api.service;

import com.caltanor.core.products.model.Category;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/brand_categories/{cat}/subcategories: the subcategories of one category. The
 * callback gets (list, null), or (null, message) on failure.
 */
public final class BrandSubcategoriesHandler extends ListReply<Category> {
    public BrandSubcategoriesHandler(Function2<? super List<Category>, ? super String, Unit> callback) {
        super(callback, Category.class);
    }
}
