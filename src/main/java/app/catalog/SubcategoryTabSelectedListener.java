/*
 * Handles the filter tabs under a subcategory. A real filter tab stores the matching subcategory
 * as the view model's filter category when its id differs from the current filter. With the CRM
 * module, it then sends a three-level slug event and logs analytics. The first tab sets the filter
 * to null every time it is selected, with no id comparison and no event.
 */
package app.catalog;

import com.google.android.material.tabs.TabLayout;
import com.caltanor.core.model.brand.Module;
import com.caltanor.core.products.model.Category;

import kotlin.collections.CollectionsKt;
import app.crm.BrandMarketCache;
import app.crm.CategoryViewEvent;
import app.crm2.AnalyticsLogger;
import app.text.matcher.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filter-tab listener where only onTabSelected does work. Position 0 clears the filter, and position n selects
 * subcategory n-1 of parentCategory.
 */
public final class SubcategoryTabSelectedListener implements TabLayout.OnTabSelectedListener {
    /**
     * Top-level category. It is used only for the first slug level and the first analytics name.
     */
    public final Category category;
    public final CategoryFragment fragment;
    /**
     * Category whose subcategories back the filter tabs. It also supplies the middle slug level
     * and analytics name.
     */
    public final Category parentCategory;

    public SubcategoryTabSelectedListener(CategoryFragment categoryFragment, Category category, Category category2) {
        this.fragment = categoryFragment;
        // The second constructor argument becomes parentCategory and the third becomes category,
        // so callers must pass them in that order.
        this.parentCategory = category;
        this.category = category2;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // The first tab clears the filter; the others map to the subcategories
            int index = tab.getPosition() - 1;
            CategoryFragment categoryFragment = this.fragment;
            // Example: position 3 gives index 2, the third subcategory.
            if (index >= 0) {
                Category selected = (Category) categoryFragment.getViewModel().getFilterCategory().getValue();
                Integer selectedId = selected != null ? Integer.valueOf(selected.getId()) : null;
                Category category3 = this.parentCategory;
                List<Category> subcategories;
                Category category2;
                if (category3 != null && (subcategories = category3.getSubcategories()) != null) {
                    // index is not checked against the list. A tab position greater than the
                    // number of subcategories throws IndexOutOfBoundsException.
                    category2 = subcategories.get(index);
                } else {
                    category2 = null;
                }
                // Example: the filter holds id 7 and the tab maps to id 7, so nothing happens. A
                // null parent list gives null, which differs from a set filter, so the filter is
                // cleared.
                if (!Intrinsics.areEqual(category2 != null ? Integer.valueOf(category2.getId()) : null, selectedId)) {
                    categoryFragment.getViewModel().setFilterCategory(category2);
                    Category category5 = this.category;
                    String name;
                    String str;
                    if (category5 != null && (name = category5.getName()) != null) {
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String lowerName = name.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                        str = StringUtils.replace(lowerName, " ", "_");
                    } else {
                        str = null;
                    }
                    String name2;
                    String parentName;
                    if (category3 != null && (name2 = category3.getName()) != null) {
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                        parentName = name2.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(parentName, "this as java.lang.String).toLowerCase(locale)");
                    } else {
                        parentName = null;
                    }
                    String name3;
                    String subcategoryName;
                    if (category2 != null && (name3 = category2.getName()) != null) {
                        Locale locale3 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
                        subcategoryName = name3.toLowerCase(locale3);
                        Intrinsics.checkNotNullExpressionValue(subcategoryName, "this as java.lang.String).toLowerCase(locale)");
                    } else {
                        subcategoryName = null;
                    }
                    // Example with names "Mercearia", "Doces" and "Chocolates": the list becomes
                    // mercearia, mercearia_doces and mercearia_doces_chocolates. A missing name
                    // shows up as the text "null" in the joined levels.
                    ArrayList list = CollectionsKt.arrayListOf(new String[]{str, StringUtils.replace(str + "_" + parentName, " ", "_"),
                            StringUtils.replace(str + "_" + parentName + "_" + subcategoryName, " ", "_")});
                    Module module = Module.CRM;
                    if (BrandMarketCache.hasBrandModule(module)) {
                        CategoryViewEvent categoryViewEvent = new CategoryViewEvent(list);
                        if (BrandMarketCache.hasBrandModule(module)) {
                            categoryViewEvent.send();
                        }
                        String tag = AnalyticsLogger.TAG;
                        // Analytics receives all three display names, from the top level down to
                        // the chosen filter.
                        AnalyticsLogger.logSelectCategory(category5 != null ? category5.getDisplayName() : null, category3 != null ? category3.getDisplayName() : null, category2 != null ? category2.getDisplayName() : null);
                    }
                }
            } else {
                // The first tab always writes null, even when no filter was set, and sends no
                // event.
                categoryFragment.getViewModel().setFilterCategory(null);
            }
        }
    }
}
