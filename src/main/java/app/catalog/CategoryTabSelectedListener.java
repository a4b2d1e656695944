/*
 * Reacts to the subcategory tabs of a category. When the tab's subcategory id differs from the one
 * in the view model, it stores the new subcategory. With the CRM module, it sends a category view
 * event with two slug levels and logs analytics. It then rebuilds the filter tabs and applies an
 * age gate. The gate uses the subcategory now held in the view model. With no birth date it opens
 * the picker. Under 15 it warns and finishes the activity. From 15 to 17 it warns and resets to
 * the default category.
 */
package app.catalog;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.checkout.BirthDatePickerDialog;
import kotlin.collections.CollectionsKt;
import app.crm.BrandMarketCache;
import app.crm.CategoryViewEvent;
import app.crm.MixRepository;
import app.crm2.AnalyticsLogger;
import app.text.matcher.StringUtils;
import app.ui.ViewBindings;
import app.viewmodel.CategoryViewModel;
import com.google.android.material.tabs.TabLayout;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.brand.Module;
import com.caltanor.core.products.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import caltanor.fgl.com.maerainha.R;

/**
 * Only onTabSelected does work; the other two are empty. It picks a subcategory of category by tab position.
 */
public final class CategoryTabSelectedListener implements TabLayout.OnTabSelectedListener {
    /**
     * Parent category whose subcategory list backs the tabs. If it is null, no subcategory is
     * chosen and the selected id compares as null.
     */
    public final Category category;
    public final CategoryFragment fragment;

    public CategoryTabSelectedListener(CategoryFragment categoryFragment, Category category) {
        this.category = category;
        this.fragment = categoryFragment;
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
            Category category = this.category;
            List<Category> subcategories;
            Category subcategory;
            // getSubcategories is indexed by the tab position directly, so an out-of-range value throws
            // IndexOutOfBoundsException.
            if (category != null && (subcategories = category.getSubcategories()) != null) {
                subcategory = subcategories.get(tab.getPosition());
            } else {
                subcategory = null;
            }
            List<Category> subcategories2;
            Category tabCategory;
            Integer num;
            // The id comes from a second lookup at the same index. Because the check compares ids,
            // a different Category object with the same id counts as already selected, and nothing
            // below runs.
            if (category != null && (subcategories2 = category.getSubcategories()) != null
                    && (tabCategory = subcategories2.get(tab.getPosition())) != null) {
                num = Integer.valueOf(tabCategory.getId());
            } else {
                num = null;
            }
            CategoryFragment categoryFragment = this.fragment;
            Category selected = (Category) categoryFragment.getViewModel().getSubcategory().getValue();
            // Example: tabs for ids 10 and 11 with 10 selected. Choosing the second tab compares
            // 11 with 10 and proceeds, while choosing the first does nothing. A null subcategory
            // with none selected compares null with null and also stops here.
            if (!Intrinsics.areEqual(num, selected != null ? Integer.valueOf(selected.getId()) : null)) {
                categoryFragment.getViewModel().setSubcategory(subcategory);
                String name;
                String categorySlug;
                // First slug level: the category name lowercased with the default locale, with
                // spaces turned into underscores. For example, "Bebidas Frias" becomes
                // "bebidas_frias".
                if (category != null && (name = category.getName()) != null) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String lowerName = name.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                    categorySlug = StringUtils.replace(lowerName, " ", "_");
                } else {
                    categorySlug = null;
                }
                String name2;
                String subcategoryName;
                if (subcategory != null && (name2 = subcategory.getName()) != null) {
                    Locale locale2 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                    subcategoryName = name2.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(subcategoryName, "this as java.lang.String).toLowerCase(locale)");
                } else {
                    subcategoryName = null;
                }
                // The second level joins the first slug with the lowercased subcategory name
                // before spaces are replaced. A missing name appears as the text "null", for
                // example "bebidas_frias_null".
                String subcategorySlug = StringUtils.replace(categorySlug + "_" + subcategoryName, " ", "_");
                ArrayList list = CollectionsKt.arrayListOf(new String[]{categorySlug, subcategorySlug});
                Module module = Module.CRM;
                // Both the CRM event and the select-category analytics log depend on the brand
                // having the CRM module. The log receives the category and subcategory display
                // names and null as the third name.
                if (BrandMarketCache.hasBrandModule(module)) {
                    CategoryViewEvent categoryViewEvent = new CategoryViewEvent(list);
                    if (BrandMarketCache.hasBrandModule(module)) {
                        categoryViewEvent.send();
                    }
                    String tag = AnalyticsLogger.TAG;
                    AnalyticsLogger.logSelectCategory(category != null ? category.getDisplayName() : null, subcategory != null ? subcategory.getDisplayName() : null, null);
                }
                // Filter tabs are rebuilt before the age gate, so they match the new subcategory
                // even if the gate later resets the category.
                categoryFragment.populateFilterTabs(subcategory);
                // The gate reads the subcategory back from the view model instead of using the
                // local value, so it checks whatever setSubcategory actually stored.
                Category category5 = (Category) categoryFragment.getViewModel().getSubcategory().getValue();
                boolean adultRestricted = false;
                if (category5 != null) {
                    Boolean restricted = category5.getAdultRestricted();
                    // A null restriction flag counts as not restricted, so the gate is skipped.
                    if (restricted != null) {
                        adultRestricted = restricted;
                    }
                }
                if (adultRestricted) {
                    Customer customer = Customer.Companion.getCurrent();
                    // Without a birth date, the decision moves to the picker callbacks, which
                    // apply the same age limits once a date is chosen or reset the category on
                    // cancel.
                    if (customer.getBirthDate() == null) {
                        FragmentActivity activity = categoryFragment.requireActivity();
                        if (activity != null) {
                            new BirthDatePickerDialog(activity, new BirthDateSelectedAction(activity, category5, categoryFragment), new BirthDateCancelAction(categoryFragment)).show();
                        }
                    } else {
                        int age = customer.getAge();
                        // Under 15, MixRepository is reset and the activity is finished. Unlike
                        // the picker path, there is no dialog to dismiss.
                        if (age < 15) {
                            FragmentActivity activity2 = categoryFragment.requireActivity();
                            if (activity2 != null) {
                                Toast previous = ViewBindings.currentToast;
                                if (previous != null) {
                                    previous.cancel();
                                }
                                ViewBindings.currentToast = null;
                                ViewBindings.currentToast = Toast.makeText(activity2, activity2.getString(R.string.age_15_restriction_warning), Toast.LENGTH_LONG);
                                Log.d("A", activity2.getString(R.string.age_15_restriction_warning));
                                Toast current = ViewBindings.currentToast;
                                if (current != null) {
                                    current.show();
                                }
                                MixRepository.reset();
                                activity2.finish();
                            }
                        } else if (age < 18) {
                            FragmentActivity activity3 = categoryFragment.requireActivity();
                            if (activity3 != null) {
                                String displayName;
                                // A null subcategory or display name leaves the name empty in the
                                // message.
                                if (category5 == null || (displayName = category5.getDisplayName()) == null) {
                                    displayName = "";
                                }
                                String message = "A categoria " + displayName + " n\u00e3o \u00e9 permitida para menores de 18 anos";
                                Log.d("A", String.valueOf(message));
                                Toast previous = ViewBindings.currentToast;
                                if (previous != null) {
                                    previous.cancel();
                                }
                                ViewBindings.currentToast = null;
                                Toast toast = Toast.makeText(activity3, message, Toast.LENGTH_LONG);
                                ViewBindings.currentToast = toast;
                                if (toast != null) {
                                    toast.show();
                                }
                                CategoryViewModel viewModel = categoryFragment.getViewModel();
                                viewModel.selectCategory(Category.Companion.getDefault());
                            }
                        }
                    }
                }
            }
        }
    }
}
