package app.ui.text;

import com.caltanor.core.activities.ProductsSearchActivity;

/**
 * The search field of the product search screen: the keyboard's search or Enter key submits the
 * typed text (EditorActionHandler kind 0).
 */
public final class SearchFieldController {
    public final ProductsSearchActivity activity;

    public SearchFieldController(ProductsSearchActivity activity) {
        this.activity = activity;
    }

    public void submit() {
        activity.search(activity.binding.searchInput.getText().toString().trim());
    }

    /** Joins a text and a value as Kotlin's string templates do: a null value reads "null". */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
