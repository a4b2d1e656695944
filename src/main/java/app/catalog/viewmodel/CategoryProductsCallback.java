package app.catalog.viewmodel;

import app.catalog.SubcategoriesLoadedCallback;
import app.viewmodel.CategoryViewModel;

import com.caltanor.core.products.model.Category;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives the subcategories of a category section: they are kept on the category (a subcategory
 * of an adult-only category is adult-only too), the first one is selected and the tabs are
 * built. On an error the section stays without tabs and rows.
 */
public final class CategoryProductsCallback implements Function2<List<Category>, String, Unit> {
    public final Category category;
    public final CategoryViewModel viewModel;
    public final SubcategoriesLoadedCallback onLoaded;

    public CategoryProductsCallback(Category category, CategoryViewModel viewModel, SubcategoriesLoadedCallback onLoaded) {
        this.category = category;
        this.viewModel = viewModel;
        this.onLoaded = onLoaded;
    }

    @Override
    public final Unit invoke(List<Category> subcategories, String error) {
        viewModel.isLoading().setValue(Boolean.FALSE);
        if (error != null || subcategories == null || subcategories.isEmpty() || category == null) {
            return Unit.INSTANCE;
        }
        if (Boolean.TRUE.equals(category.getAdultRestricted())) {
            for (Category subcategory : subcategories) {
                subcategory.setAdultRestricted(Boolean.TRUE);
            }
        }
        category.setSubcategories(subcategories);
        viewModel.selectSubcategory(subcategories.get(0));
        onLoaded.onLoaded();
        return Unit.INSTANCE;
    }
}
