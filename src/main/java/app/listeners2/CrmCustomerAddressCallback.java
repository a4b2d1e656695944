/*
 * Receives a CRM customer, possibly null, closes the dialog held in the static field if it is
 * showing, stores the customer on the profile screen, copies its address fields into the screen's
 * customer and redraws the views.
 */
package app.listeners2;

import android.app.Dialog;

import com.caltanor.core.activities.EditProfileActivity;
import com.caltanor.core.model.Address;
import com.caltanor.core.model.crm.IzioCRMCustomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CrmCustomerAddressCallback extends Lambda implements Function1 {
    public final EditProfileActivity activity;

    public CrmCustomerAddressCallback(EditProfileActivity editProfileActivity) {
        super(1);
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String streetNumber;
        IzioCRMCustomer izioCRMCustomer = (IzioCRMCustomer) obj;
        Dialog dialog = com.google.gson.internal.b.a_4;
        if (dialog != null && dialog.isShowing()) {
            Dialog loadingDialog = com.google.gson.internal.b.a_4;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        EditProfileActivity editProfileActivity = this.activity;
        editProfileActivity.izioCustomer = izioCRMCustomer;
        // A null customer gives an address of nulls with an empty street number; otherwise the int
        // street number becomes text, e.g. 120 gives "120", so the "" fallback applies only to a
        // null customer.
        editProfileActivity.customer.setAddress(new Address(null, izioCRMCustomer != null ? izioCRMCustomer.getStreet() : null, izioCRMCustomer != null ? izioCRMCustomer.getState() : null, izioCRMCustomer != null ? izioCRMCustomer.getCity() : null, izioCRMCustomer != null ? izioCRMCustomer.getNeighborhood() : null, izioCRMCustomer != null ? izioCRMCustomer.getCep() : null, (izioCRMCustomer == null || (streetNumber = Integer.valueOf(izioCRMCustomer.getStreetNumber()).toString()) == null) ? "" : streetNumber, izioCRMCustomer != null ? izioCRMCustomer.getComplement() : null));
        // Runs after both assignments so the redrawn views show the new address.
        this.activity.populateViews();
        return Unit.INSTANCE;
    }
}
