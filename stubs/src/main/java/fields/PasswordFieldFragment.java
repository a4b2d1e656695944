package fields;

import android.widget.EditText;

/*
 * Stand-in: the shrinker's name of an internal of Material components (the password toggle
 * end-icon delegate of TextInputLayout), as the merged app.clicks.MainClickListener calls it. The
 * app never creates that kind (the library runs its own copy); it only lets that class compile.
 */
public class PasswordFieldFragment {
    public EditText passwordField;

    public void updateToggleIcon() {
        throw new UnsupportedOperationException();
    }
}
