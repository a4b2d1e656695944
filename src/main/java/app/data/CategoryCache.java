package app.data;

import com.caltanor.core.products.model.Category;

import java.util.Collections;
import java.util.List;

/**
 * The sections of the offers home with their rows, filed by the catalog view model each time the
 * offers arrive: the highlights (-1), the sponsored offers (-5) and each market category.
 */
public final class CategoryCache {
    public static List<Category> categories = Collections.emptyList();

    private CategoryCache() {
    }
}
