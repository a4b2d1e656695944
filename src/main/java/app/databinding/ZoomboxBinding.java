/*
 * Binds the registration form's views once. The constructor takes the inflated layout root, casts
 * it to ScrollView, and looks up each text field, spinner, checkbox and button by its id under
 * that root. Screens read and fill the form only through these final fields. The binding must
 * therefore be built after the layout is inflated and before any field is used.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import caltanor.fgl.com.maerainha.R;

/**
 * Holds the Zoombox sign-up screen's views (zoombox_user_registration_activity).
 */
public class ZoomboxBinding {
    /**
     * This is the layout's root itself. The constructor casts the view passed in, so a root that
     * is not a ScrollView throws ClassCastException when the binding is built.
     */
    public final ScrollView root;
    public final EditText nameEditText;
    public final EditText emailEditText;
    public final EditText cpfEditText;
    public final EditText phoneEditText;
    public final EditText birthDateEditText;
    public final EditText passwordEditText;
    public final EditText cepEditText;
    public final EditText streetEditText;
    public final EditText numberEditText;
    public final EditText complementEditText;
    public final EditText neighborhoodEditText;
    public final EditText cityEditText;
    public final EditText stateEditText;
    public final Spinner sexSpinner;
    public final Spinner maritalStatusSpinner;
    public final Spinner familyGroupSpinner;
    public final Spinner classificationSpinner;
    public final Spinner storeSpinner;
    public final CheckBox termsCheckbox;
    public final Button registerButton;

    /**
     * view must be the inflated root of the registration layout. findViewById searches only that
     * subtree and returns null for an id it does not find, so a null field means the id is absent
     * from the layout.
     */
    public ZoomboxBinding(View view) {
        this.root = (ScrollView) view;
        this.nameEditText = view.findViewById(R.id.nameEditText);
        this.emailEditText = view.findViewById(R.id.emailEditText);
        this.cpfEditText = view.findViewById(R.id.cpfEditText);
        this.phoneEditText = view.findViewById(R.id.phoneEditText);
        this.birthDateEditText = view.findViewById(R.id.birthDateEditText);
        this.passwordEditText = view.findViewById(R.id.passwordEditText);
        this.cepEditText = view.findViewById(R.id.cepEditText);
        this.streetEditText = view.findViewById(R.id.streetEditText);
        this.numberEditText = view.findViewById(R.id.numberEditText);
        this.complementEditText = view.findViewById(R.id.complementEditText);
        this.neighborhoodEditText = view.findViewById(R.id.neighborhoodEditText);
        this.cityEditText = view.findViewById(R.id.cityEditText);
        this.stateEditText = view.findViewById(R.id.stateEditText);
        this.sexSpinner = view.findViewById(R.id.sexSpinner);
        this.maritalStatusSpinner = view.findViewById(R.id.maritalStatusSpinner);
        this.familyGroupSpinner = view.findViewById(R.id.familyGroupSpinner);
        this.classificationSpinner = view.findViewById(R.id.classificationSpinner);
        this.storeSpinner = view.findViewById(R.id.storeSpinner);
        this.termsCheckbox = view.findViewById(R.id.termsCheckbox);
        this.registerButton = view.findViewById(R.id.registerButton);
    }
}
