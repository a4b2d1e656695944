package app.ui.binding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the contact form sheet: its phone field (inputField) and the layout that shows
 * the phone's error.
 */
public final class ContactFormBinding {
    public final TextInputEditText inputField;
    public final TextInputLayout phoneLayout;

    public ContactFormBinding(TextInputEditText inputField, TextInputLayout phoneLayout) {
        this.inputField = inputField;
        this.phoneLayout = phoneLayout;
    }
}
