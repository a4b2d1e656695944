package app.api.service;

import com.caltanor.core.products.model.Category;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/brand_categories: the catalog's categories with their subcategories. The
 * callback gets (list, null), or (null, message) on failure.
 */
public final class BrandCategoriesHandler extends ListReply<Category> {
    public BrandCategoriesHandler(Function2<? super List<Category>, ? super String, Unit> callback) {
        super(callback, Category.class);
    }
}
