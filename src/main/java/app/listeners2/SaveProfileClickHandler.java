/*
 * Copies the profile form into the screen's customer and sends that customer to the API's update,
 * with ProfileSaveCallback getting the outcome along with the brand's club module. It runs only
 * after the form's rules have passed. The activity's binding, customer and genders list must
 * already be set, since each is read without a null check.
 */
package app.listeners2;

import com.caltanor.core.activities.EditProfileActivity;
import com.caltanor.core.model.Address;
import com.caltanor.core.model.Customer;

import app.crm.BrandMarketCache;
import app.ui.binding.EditProfileBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import network.HtmlFormatter;
import services.ServiceLocator;

/**
 * The profile form passed its rules: its values go into the screen's customer (document, phone
 * and CEP as digits), which is saved (PUT v3 /customers); ProfileSaveCallback goes on to the club.
 */
public final class SaveProfileClickHandler extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public SaveProfileClickHandler(EditProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object formResult) {
        EditProfileBinding binding = activity.binding;
        Customer customer = activity.customer;
        customer.setName(binding.userNameEditText.getText().toString().trim());
        customer.setEmail(binding.emailEditText.getText().toString().trim());
        // Document, phone and postal code keep only their digits, so a masked entry such as
        // "123.456.789-09" is stored as "12345678909".
        customer.setDocument(HtmlFormatter.digitsOnly(binding.cpfEditText.getText().toString()));
        customer.updatePhoneNumber(HtmlFormatter.digitsOnly(binding.phoneEditText.getText().toString()));
        customer.setBirthDate(binding.birthDateEditText.getText().toString());
        // The spinner gives -1 when nothing is selected, and then the customer keeps its earlier
        // gender rather than indexing the list out of range.
        int genderPosition = binding.genderSpinner.getSelectedItemPosition();
        if (genderPosition >= 0) {
            customer.setGender(activity.genders.get(genderPosition));
        }
        // The address is rebuilt from the form on each save, and its text fields, unlike name and
        // email, are stored untrimmed.
        customer.setAddress(new Address(null, binding.streetEditText.getText().toString(), binding.stateEditText.getText().toString(),
                binding.cityEditText.getText().toString(), binding.neighborhoodEditText.getText().toString(),
                HtmlFormatter.digitsOnly(binding.postalCodeEditText.getText().toString()), binding.numberEditText.getText().toString(),
                binding.complementEditText.getText().toString()));
        ServiceLocator.INSTANCE.getApi().updateCustomer(customer, new ProfileSaveCallback(BrandMarketCache.getCrmModule(), activity));
        return Unit.INSTANCE;
    }
}
