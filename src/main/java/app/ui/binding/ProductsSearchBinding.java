/*
 * Inflates the product search screen and checks that each of its five required child views exists
 * before exposing them through final fields. Only inflate can build an instance, since the
 * constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import caltanor.fgl.com.maerainha.R;

/**
 * The views of the product search screen (layout products_search_activity). Its listeners reach
 * the result list as productsRecyclerView or productsList; both are the same view.
 */
public final class ProductsSearchBinding {
    public final LinearLayout root;
    public final EditText searchInput;
    public final Button voiceSearchButton;
    public final TextView emptyTextView;
    public final RecyclerView productsRecyclerView;
    public final RecyclerView productsList;
    public final Button cartButton;

    private ProductsSearchBinding(LinearLayout root, EditText searchInput, Button voiceSearchButton, TextView emptyTextView,
                                  RecyclerView productsRecyclerView, Button cartButton) {
        this.root = root;
        this.searchInput = searchInput;
        this.voiceSearchButton = voiceSearchButton;
        this.emptyTextView = emptyTextView;
        this.productsRecyclerView = productsRecyclerView;
        this.productsList = productsRecyclerView;
        this.cartButton = cartButton;
    }

    public static ProductsSearchBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the returned view is the layout's
        // own root, which the return statement casts to LinearLayout.
        View view = inflater.inflate(R.layout.products_search_activity, null, false);
        // The array order fixes which slot each view lands in, from views[0] for the search input
        // to views[4] for the cart button, matching the casts in the return. Adding a view means
        // extending both this array and the constructor call at the same index. A missing id stops
        // the loop at once with its resource name in the message.
        int[] ids = {R.id.searchInput, R.id.voiceSearchButton, R.id.emptyTextView, R.id.productsRecyclerView, R.id.cartButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new ProductsSearchBinding((LinearLayout) view, (EditText) views[0], (Button) views[1], (TextView) views[2],
                (RecyclerView) views[3], (Button) views[4]);
    }
}
