package catalog;

import com.caltanor.core.products.model.Category;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The callback of a SyvenixApiClient call for the subcategories of a category: (list, null), or
 * (null, message).
 */
public interface SubcategoriesListener extends Function2<List<Category>, String, Unit> {
}
