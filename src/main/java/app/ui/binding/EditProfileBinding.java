/*
 * Gathers the profile form's views into final fields so form code can read and fill them without
 * lookups. The constructor takes sixteen views and stores each one. The eight address aliases at
 * the end are not parameters: they copy references already passed, so each alias and its original
 * are one widget. Text set through cityInput, for example, shows in cityEditText because both hold
 * the same EditText.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

/**
 * Holds the profile form's views (edit_profile_activity). The address fields are also kept under
 * the names the CEP lookup and the club save use (cepEditText, postalCodeInput, addressInput, ...).
 */
public final class EditProfileBinding {
    public final RelativeLayout root;
    public final LinearLayout addressInfoLayout;
    public final EditText birthDateEditText;
    public final EditText cityEditText;
    public final EditText complementEditText;
    public final EditText cpfEditText;
    public final EditText emailEditText;
    public final Spinner genderSpinner;
    public final Button logoutButton;
    public final EditText neighborhoodEditText;
    public final EditText numberEditText;
    public final EditText phoneEditText;
    public final EditText postalCodeEditText;
    public final EditText stateEditText;
    public final EditText streetEditText;
    public final EditText userNameEditText;
    /**
     * None of these aliases has its own constructor argument; each is filled from an earlier
     * parameter in the constructor body.
     */
    public final EditText cepEditText;
    public final EditText postalCodeInput;
    public final EditText addressInput;
    public final EditText neighborhoodInput;
    public final EditText numberInput;
    public final EditText complementInput;
    public final EditText cityInput;
    public final EditText stateInput;

    /**
     * After root and addressInfoLayout, the parameters run alphabetically. Most are EditText, so a
     * swapped pair still compiles and only shows as values in the wrong boxes.
     */
    public EditProfileBinding(RelativeLayout root, LinearLayout addressInfoLayout, EditText birthDateEditText, EditText cityEditText,
            EditText complementEditText, EditText cpfEditText, EditText emailEditText, Spinner genderSpinner, Button logoutButton,
            EditText neighborhoodEditText, EditText numberEditText, EditText phoneEditText, EditText postalCodeEditText,
            EditText stateEditText, EditText streetEditText, EditText userNameEditText) {
        this.root = root;
        this.addressInfoLayout = addressInfoLayout;
        this.birthDateEditText = birthDateEditText;
        this.cityEditText = cityEditText;
        this.complementEditText = complementEditText;
        this.cpfEditText = cpfEditText;
        this.emailEditText = emailEditText;
        this.genderSpinner = genderSpinner;
        this.logoutButton = logoutButton;
        this.neighborhoodEditText = neighborhoodEditText;
        this.numberEditText = numberEditText;
        this.phoneEditText = phoneEditText;
        this.postalCodeEditText = postalCodeEditText;
        this.stateEditText = stateEditText;
        this.streetEditText = streetEditText;
        this.userNameEditText = userNameEditText;
        // cepEditText and postalCodeInput both take postalCodeEditText, so three fields name one
        // postal code box; addressInput takes streetEditText rather than a separate address view.
        this.cepEditText = postalCodeEditText;
        this.postalCodeInput = postalCodeEditText;
        this.addressInput = streetEditText;
        this.neighborhoodInput = neighborhoodEditText;
        this.numberInput = numberEditText;
        this.complementInput = complementEditText;
        this.cityInput = cityEditText;
        this.stateInput = stateEditText;
    }
}
