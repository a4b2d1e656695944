package fields;

import android.widget.EditText;

/*
 * Stand-in: the shrinker's name of an internal of Material components (the clear-text end-icon
 * delegate of TextInputLayout), as the merged app.clicks.SecondaryClickListener calls it. The app
 * never creates that kind (the library runs its own copy); it only lets that class compile.
 */
public class SearchFragment {
    public EditText searchField;

    public void updateState() {
        throw new UnsupportedOperationException();
    }
}
