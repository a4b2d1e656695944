package viewmodels;

import android.app.Dialog;
import android.widget.Toast;

import com.caltanor.core.CoreApplication;
import com.caltanor.core.orders.model.OrderItem;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.Cart;
import com.google.gson.internal.b;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.ViewBindings;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import orderdetail.OrderViewModel;

/**
 * Receives the current products of the order's items when the order is opened for editing: puts
 * each into the editing cart with the amount and preferences the order has, then runs
 * doAfterOpen. On an error the loading dialog is closed and the message shown instead.
 */
public final class OrderUpdateCallback extends Lambda<Unit> implements Function2<List<? extends Mix>, String, Unit> {
    public final OrderViewModel model;
    public final Function0<Unit> doAfterOpen;

    public OrderUpdateCallback(OrderViewModel model, Function0<Unit> doAfterOpen) {
        super(2);
        this.model = model;
        this.doAfterOpen = doAfterOpen;
    }

    @Override
    public final Unit invoke(List<? extends Mix> mixes, String error) {
        if (error != null || mixes == null) {
            Dialog dialog = b.a_4;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast previousToast = ViewBindings.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            Toast toast = Toast.makeText(CoreApplication.getContext(), error != null ? error : "", Toast.LENGTH_LONG);
            ViewBindings.currentToast = toast;
            toast.show();
            return Unit.INSTANCE;
        }
        Map<Integer, OrderItem> items = new HashMap<>();
        List<OrderItem> orderItems = model.order != null ? model.order.getOrderItems() : null;
        if (orderItems != null) {
            for (OrderItem item : orderItems) {
                items.put(item.getItemId(), item);
            }
        }
        Map<Integer, Pair<Product, Integer>> cart = Cart.getInstance().getCart();
        for (Mix mix : mixes) {
            for (Product product : mix.getProducts()) {
                OrderItem item = items.get(product.getId());
                if (item != null) {
                    cart.put(product.getId(), new Pair<>(product, (int) Math.round(item.getAmount())));
                    String preference = item.getPreferences();
                    if (preference != null && !preference.isEmpty()) {
                        // The order holds the cart's joined text ("\nnote" for a note): trimmed, it
                        // goes back as the same text on each edit.
                        Cart.getInstance().setPreference(product, preference.trim());
                    }
                }
            }
        }
        doAfterOpen.invoke();
        return Unit.INSTANCE;
    }
}
