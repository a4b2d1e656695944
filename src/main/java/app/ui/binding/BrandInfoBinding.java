/*
 * inflate builds the brand screen layout with no parent and returns its LinearLayout root together
 * with the markets Spinner found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import caltanor.fgl.com.maerainha.R;

/**
 * Holds the brand screen's views (brand_info_activity): the markets dropdown.
 */
public final class BrandInfoBinding {
    public final LinearLayout root;
    public final Spinner marketsSpinner;

    public BrandInfoBinding(LinearLayout root, Spinner marketsSpinner) {
        this.root = root;
        this.marketsSpinner = marketsSpinner;
    }

    public static BrandInfoBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.brand_info_activity, null, false);
        // The root must be a LinearLayout; if the id is missing, marketsSpinner is null, with no
        // check here.
        return new BrandInfoBinding((LinearLayout) view, (Spinner) view.findViewById(R.id.marketsSpinner));
    }
}
