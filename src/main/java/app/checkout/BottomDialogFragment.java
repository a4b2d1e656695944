/*
 * Inflates the sheet, binds its views and fills them from the shared ClientAddresss. It then
 * registers a vvalidator form on three of the fields, with the continue button as submit. A valid
 * submit copies every field back, trimmed, and dismisses the sheet. onDismiss forwards to the
 * onDismiss callback. The class is open, and AddressFragment reuses this flow unchanged.
 */
package app.checkout;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.vvalidator.VvalidatorKt;
import com.caltanor.core.singletons.ClientAddresss;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.AddressBinding2;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delivery address sheet of the checkout details screen: street, number, complement, reference
 * spot, neighbourhood, city and state, prefilled from ClientAddresss. The city, reference spot
 * and state must be filled; confirming stores the address and closes the sheet, and onDismiss
 * then refreshes the screen.
 */
public class BottomDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public AddressBinding2 binding;
    /**
     * Set by the owner and run on every dismissal, whether or not save ran.
     */
    public Function0<Unit> onDismiss;

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.address_form_bottom_sheet, container, false);
        // binding must be assigned here, before onViewCreated, because both reload and the form
        // read it.
        this.binding = AddressBinding2.bind(view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filling the fields first means the form sees the stored values, so a stored address with
        // city, reference spot and state already passes.
        reload();
        // Only city, reference spot and state get rules; street, number, complement and
        // neighbourhood are saved as typed, with no check.
        VvalidatorKt.form(this, form -> {
            form.input(this.binding.cityEditText, null, false, new CityFieldSetup(this));
            form.input(this.binding.referenceEditText, null, false, new ReferencePointFieldSetup(this));
            form.input(this.binding.stateEditText, null, false, new StateInputBuilder(this));
            // The save lambda runs only when the three registered fields validate.
            form.submitWith(this.binding.continueButton, result -> {
                save();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** Fills the fields from the stored address. */
    public final void reload() {
        // This is the same singleton that save writes, so reopening the sheet shows the last
        // confirmed address.
        ClientAddresss address = ClientAddresss.Companion.getInstance();
        this.binding.streetEditText.setText(address.getStreet());
        this.binding.numberEditText.setText(address.getNumber());
        this.binding.complementEditText.setText(address.getComplement());
        this.binding.referenceEditText.setText(address.getReferenceSpot());
        this.binding.neighborhoodEditText.setText(address.getNeighborhood());
        this.binding.cityEditText.setText(address.getCity());
        this.binding.stateEditText.setText(address.getState());
    }

    /** Stores the address typed and closes the sheet. */
    public final void save() {
        ClientAddresss address = ClientAddresss.Companion.getInstance();
        // Each value is trimmed, so " Rua A " is stored as "Rua A".
        address.setStreet(String.valueOf(this.binding.streetEditText.getText()).trim());
        address.setNumber(String.valueOf(this.binding.numberEditText.getText()).trim());
        address.setComplement(String.valueOf(this.binding.complementEditText.getText()).trim());
        address.setReferenceSpot(this.binding.referenceEditText.getText().toString().trim());
        address.setNeighborhood(this.binding.neighborhoodEditText.getText().toString().trim());
        address.setCity(String.valueOf(this.binding.cityEditText.getText()).trim());
        address.setState(String.valueOf(this.binding.stateEditText.getText()).trim());
        // dismiss leads to onDismiss, which runs the owner's callback after the address has been
        // stored.
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.onDismiss != null) {
            this.onDismiss.invoke();
        }
    }
}
