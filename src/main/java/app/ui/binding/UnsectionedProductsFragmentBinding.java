/*
 * Wraps an already inflated category section view. bind passes it to the private constructor,
 * which casts the root to ConstraintLayout and finds the two tab rows, the product list, the empty
 * text and the spinner by id. The caller owns inflation, so bind must receive a view made from
 * unsectioned_products_fragment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.views.SpinnerView;
import com.google.android.material.tabs.TabLayout;

import caltanor.fgl.com.maerainha.R;

/**
 * Holds the views of a category section (unsectioned_products_fragment): the subcategory and
 * filter tabs, the product rows, the empty text and the loading spinner.
 */
public final class UnsectionedProductsFragmentBinding {
    public final ConstraintLayout root;
    public final TabLayout categoriesTabLayout;
    public final TabLayout filtersTabLayout;
    public final RecyclerView productsRecyclerView;
    public final TextView emptyTextView;
    public final SpinnerView activityIndicator;

    private UnsectionedProductsFragmentBinding(View view) {
        root = (ConstraintLayout) view;
        // findViewById yields null for an id the view lacks. No check follows, so the failure
        // appears at the first use of that field.
        categoriesTabLayout = view.findViewById(R.id.categoriesTabLayout);
        filtersTabLayout = view.findViewById(R.id.filtersTabLayout);
        productsRecyclerView = view.findViewById(R.id.productsRecyclerView);
        emptyTextView = view.findViewById(R.id.emptyTextView);
        activityIndicator = view.findViewById(R.id.activityIndicator);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static UnsectionedProductsFragmentBinding bind(View view) {
        return new UnsectionedProductsFragmentBinding(view);
    }
}
