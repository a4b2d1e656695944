/*
 * Handles picks from the products sort popup. It matches the chosen item's title against four
 * fixed labels, maps it to a SortOrder, stores it in the view model's sortOrder and then asks the
 * view model to reload its products.
 */
package products;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.crm.SortOrder;

import com.caltanor.core.products.activities.ProductsActivityV2;

import app.viewmodel.CategoryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsSortMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ProductsActivityV2 activity;

    public ProductsSortMenuListener(ProductsActivityV2 productsActivityV2) {
        this.activity = productsActivityV2;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProductsActivityV2 productsActivityV2 = this.activity;
        // Throws if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(productsActivityV2, "this$0");
        CharSequence title = menuItem.getTitle();
        SortOrder sortOrder;
        // Titles must match exactly, including the accented Portuguese price labels; a null title
        // matches none of them.
        if (Intrinsics.areEqual(title, "A-Z")) {
            sortOrder = SortOrder.ALPHABETICALLY_ASC;
        } else if (Intrinsics.areEqual(title, "Z-A")) {
            sortOrder = SortOrder.ALPHABETICALLY_DESC;
        } else if (Intrinsics.areEqual(title, "Menor Pre\u00e7o")) {
            sortOrder = SortOrder.PRICE_ASC;
        } else if (Intrinsics.areEqual(title, "Maior Pre\u00e7o")) {
            sortOrder = SortOrder.PRICE_DESC;
        } else {
            // An unknown title still counts as handled, but the sort order and the product list
            // stay as they are.
            return true;
        }
        // The new order is stored before reloadProducts is called, so the reload runs only after
        // the value is set.
        CategoryViewModel viewModel = productsActivityV2.getViewModel();
        viewModel.getSortOrder().setValue(sortOrder);
        viewModel.reloadProducts();
        // Returning true marks the click as consumed.
        return true;
    }
}
