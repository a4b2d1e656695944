/*
 * Callback given to BirthDatePickerDialog alongside BirthDateSelectedAction when an
 * adult-restricted subcategory is chosen and the customer has no birth date. It dismisses the
 * picker and puts the category view model back on the default category.
 */
package app.catalog;

import app.checkout.BirthDatePickerDialog;
import app.viewmodel.CategoryViewModel;
import com.caltanor.core.products.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthDateCancelAction extends Lambda implements Function1 {
    public final CategoryFragment fragment;

    public BirthDateCancelAction(CategoryFragment categoryFragment) {
        super(1);
        this.fragment = categoryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        BirthDatePickerDialog birthDatePickerDialog = (BirthDatePickerDialog) obj;
        Intrinsics.checkNotNullParameter(birthDatePickerDialog, "it");
        birthDatePickerDialog.dismiss();
        CategoryViewModel viewModel = this.fragment.getViewModel();
        // Uses selectCategory rather than setSubcategory, so the whole category selection returns
        // to the default, not just the subcategory.
        viewModel.selectCategory(Category.Companion.getDefault());
        return Unit.INSTANCE;
    }
}
