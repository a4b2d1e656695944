/*
 * bind finds each view of the address sheet by id in a view that is already inflated and passes
 * them in a fixed order to the constructor. The constructor stores them and then points three more
 * fields at existing views. There is no inflate here and no check for missing views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import caltanor.fgl.com.maerainha.R;

/**
 * View binding of address_form_bottom_sheet, the delivery address sheet. The city field is also
 * addressInput, the state field cityInput and the reference spot field input, the names the sheet's
 * checks use.
 */
public final class AddressBinding2 {
    public final LinearLayout root;
    public final TextInputEditText streetEditText;
    public final TextInputEditText numberEditText;
    public final TextInputEditText complementEditText;
    public final EditText referenceEditText;
    public final EditText neighborhoodEditText;
    public final TextInputEditText cityEditText;
    public final TextInputEditText stateEditText;
    public final Button continueButton;
    /**
     * Holds the city field, not an address line.
     */
    public final TextInputEditText addressInput;
    /**
     * Holds the state field, not the city field.
     */
    public final TextInputEditText cityInput;
    /**
     * Holds the reference spot field.
     */
    public final EditText input;

    public AddressBinding2(LinearLayout root, TextInputEditText streetEditText, TextInputEditText numberEditText, TextInputEditText complementEditText,
            EditText referenceEditText, EditText neighborhoodEditText, TextInputEditText cityEditText, TextInputEditText stateEditText,
            Button continueButton) {
        this.root = root;
        this.streetEditText = streetEditText;
        this.numberEditText = numberEditText;
        this.complementEditText = complementEditText;
        this.referenceEditText = referenceEditText;
        this.neighborhoodEditText = neighborhoodEditText;
        this.cityEditText = cityEditText;
        this.stateEditText = stateEditText;
        this.continueButton = continueButton;
        // These names are shifted against the views they hold. Code that reads cityInput gets the
        // state's text, and writing to addressInput changes the city.
        this.addressInput = cityEditText;
        this.cityInput = stateEditText;
        this.input = referenceEditText;
    }

    /**
     * The given view must be the sheet's LinearLayout root, or the cast throws. findViewById
     * returns null for an absent id, and nothing here checks for it, so a missing field shows up
     * only when it is used.
     */
    public static AddressBinding2 bind(View view) {
        // The arguments must follow the constructor's order. reference and neighborhood are typed
        // EditText and the rest TextInputEditText, and a view of another type at one of these ids
        // throws ClassCastException here.
        return new AddressBinding2((LinearLayout) view, view.findViewById(R.id.streetEditText), view.findViewById(R.id.numberEditText),
                view.findViewById(R.id.complementEditText), view.findViewById(R.id.referenceEditText), view.findViewById(R.id.neighborhoodEditText),
                view.findViewById(R.id.cityEditText), view.findViewById(R.id.stateEditText), view.findViewById(R.id.continueButton));
    }
}
