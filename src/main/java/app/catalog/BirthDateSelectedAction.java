/*
 * Runs when a birth date is picked. It stores the date on the current customer, sends the customer
 * to the API if it has an id, and then gates the chosen category by age. Under 15, it shows a
 * warning toast, resets MixRepository, dismisses the picker and finishes the activity. From 15 to
 * 17, it shows a toast naming the category and resets to the default category. At 18 and over, it
 * only dismisses the picker.
 */
package app.catalog;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import services.ServiceLocator;
import app.checkout.BirthDatePickerDialog;
import app.crm.MixRepository;
import app.ui.ViewBindings;
import app.viewmodel.CategoryViewModel;
import com.caltanor.core.model.Customer;
import com.caltanor.core.products.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import caltanor.fgl.com.maerainha.R;

public final class BirthDateSelectedAction extends Lambda implements Function2 {
    public final FragmentActivity activity;
    public final Category category;
    public final CategoryFragment fragment;

    public BirthDateSelectedAction(FragmentActivity activity, Category category, CategoryFragment categoryFragment) {
        super(2);
        this.activity = activity;
        this.category = category;
        this.fragment = categoryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BirthDatePickerDialog birthDatePickerDialog = (BirthDatePickerDialog) obj;
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(birthDatePickerDialog, "dialog");
        Intrinsics.checkNotNullParameter(str, "date");
        Customer customer = Customer.Companion.getCurrent();
        customer.setBirthDate(str);
        // Without an id no update request is made, but the date is still set on the customer
        // object from getCurrent.
        if (customer.getId() != null) {
            ServiceLocator.INSTANCE.getApi().updateCustomer(customer, null);
        }
        int age = customer.getAge();
        FragmentActivity activity = this.activity;
        // Example: age 14 takes this branch, age 16 takes the next one, and age 18 takes neither
        // and only dismisses the dialog.
        if (age < 15) {
            // The previous toast is cancelled and replaced in ViewBindings.currentToast, so only
            // the newest warning stays on screen.
            Toast previous = ViewBindings.currentToast;
            if (previous != null) {
                previous.cancel();
            }
            ViewBindings.currentToast = null;
            ViewBindings.currentToast = Toast.makeText(activity, activity.getString(R.string.age_15_restriction_warning), Toast.LENGTH_LONG);
            Log.d("A", activity.getString(R.string.age_15_restriction_warning));
            Toast current = ViewBindings.currentToast;
            if (current != null) {
                current.show();
            }
            MixRepository.reset();
            birthDatePickerDialog.dismiss();
            activity.finish();
        } else {
            if (age < 18) {
                Category category2 = this.category;
                String displayName;
                // A null category or display name gives an empty name in the message instead of
                // the text "null".
                if (category2 == null || (displayName = category2.getDisplayName()) == null) {
                    displayName = "";
                }
                // Portuguese message saying the category is not allowed for people under 18.
                String message = "A categoria " + displayName + " n\u00e3o \u00e9 permitida para menores de 18 anos";
                Log.d("A", String.valueOf(message));
                Toast previous = ViewBindings.currentToast;
                if (previous != null) {
                    previous.cancel();
                }
                ViewBindings.currentToast = null;
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                ViewBindings.currentToast = toast;
                if (toast != null) {
                    toast.show();
                }
                // This reset means the restricted category is not left selected for a customer
                // aged 15 to 17.
                CategoryViewModel viewModel = this.fragment.getViewModel();
                viewModel.selectCategory(Category.Companion.getDefault());
            }
            // Both the 15 to 17 path and the 18-and-over path reach this dismissal. The under-15
            // path dismisses inside its own branch before finishing the activity.
            birthDatePickerDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
