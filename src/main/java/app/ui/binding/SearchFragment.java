/*
 * Keeps the customer data dialog's input fields and its cancel button in final fields for the
 * dialog code to read and fill. The constructor stores each argument as passed, with no lookup or
 * null check.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the customer data dialog's views (caltanor_customer_info_dialog).
 */
public final class SearchFragment {
    public final ConstraintLayout root;
    public final TextInputEditText birthDateEditText;
    public final Button cancelButton;
    public final TextInputEditText documentEditText;
    public final TextInputLayout documentTextInputLayout;
    public final TextInputEditText emailEditText;
    public final TextInputEditText nameEditText;
    public final TextInputEditText phoneEditText;

    /**
     * Five arguments are TextInputEditText fields, in alphabetical order: birth date, document,
     * email, name and phone. A caller passing them out of order still compiles but fills the wrong
     * field.
     */
    public SearchFragment(ConstraintLayout root, TextInputEditText birthDateEditText, Button cancelButton, TextInputEditText documentEditText,
            TextInputLayout documentTextInputLayout, TextInputEditText emailEditText, TextInputEditText nameEditText, TextInputEditText phoneEditText) {
        this.root = root;
        this.birthDateEditText = birthDateEditText;
        this.cancelButton = cancelButton;
        this.documentEditText = documentEditText;
        this.documentTextInputLayout = documentTextInputLayout;
        this.emailEditText = emailEditText;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
    }
}
