/*
 * Serves two popup menus through one listener, chosen by kind. For kind 0 the target is cast to
 * OrderDetailActivity, and any item opens a two-button dialog whose buttons run CancelOrderAction
 * and CancellationReasonAction. Otherwise the target is cast to ProductsActivity, and the item
 * title picks a SortOrder that is stored in the view model before a refresh.
 */
package app.orders.callbacks;

import android.view.MenuItem;
import android.widget.PopupMenu;

import base.BaseActivity;

import app.viewmodel.CategoryViewModel;

import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.products.activities.ProductsActivity;

import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.maerainha.R;

import app.crm.AlertDialogs;
import app.crm.SortOrder;

public final class OrderMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    // 0: order detail menu, anything else: products sort menu
    public final int kind;
    /**
     * Must be an OrderDetailActivity when kind is 0 and a ProductsActivity otherwise, or the cast
     * in onMenuItemClick throws ClassCastException.
     */
    public final BaseActivity target;

    public OrderMenuClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CharSequence title;
        CategoryViewModel viewModel;
        SortOrder sortOrder;
        int i = this.kind;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) baseActivity;
                int i2 = OrderDetailActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
                // The clicked item is not inspected, so every item in this menu opens the same
                // dialog.
                AlertDialogs.showTwoButtonDialog(orderDetailActivity, (String) null, orderDetailActivity.getString(R.string.cancel_order_dialog_text), orderDetailActivity.getString(R.string.change_delivery_time), orderDetailActivity.getString(R.string.cancel_order), new com.caltanor.core.orders.activities.CancelOrderAction(orderDetailActivity), new com.caltanor.core.orders.activities.CancellationReasonAction(orderDetailActivity));
                return true;
            default:
                ProductsActivity productsActivity = (ProductsActivity) baseActivity;
                int i3 = ProductsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(productsActivity, "this$0");
                // Titles are matched as exact strings, so a menu entry whose title differs from
                // these literals sorts nothing.
                title = menuItem.getTitle();
                if (Intrinsics.areEqual(title, (Object) "A-Z")) {
                    viewModel = productsActivity.getViewModel();
                    sortOrder = SortOrder.ALPHABETICALLY_ASC;
                } else if (Intrinsics.areEqual(title, (Object) "Z-A")) {
                    viewModel = productsActivity.getViewModel();
                    sortOrder = SortOrder.ALPHABETICALLY_DESC;
                } else if (Intrinsics.areEqual(title, (Object) "Menor Preço")) {
                    viewModel = productsActivity.getViewModel();
                    sortOrder = SortOrder.PRICE_ASC;
                } else if (!Intrinsics.areEqual(title, (Object) "Maior Preço")) {
                    // An unknown title leaves the sort unchanged but still reports the click as
                    // handled.
                    return true;
                } else {
                    viewModel = productsActivity.getViewModel();
                    sortOrder = SortOrder.PRICE_DESC;
                }
                // The sort order is stored before refresh so that the reload reads the new value.
                viewModel.getSortOrder().setValue(sortOrder);
                viewModel.refresh();
                return true;
        }
    }
}
