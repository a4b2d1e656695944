/*
 * Receives the loaded item list for an order and fills the RecyclerView on OrderDetailActivity's
 * binding. It hides the activity indicator, attaches an OrderItemAdapter only when none is set,
 * and notifies the adapter. For an empty list it shows a short toast with the naoPossivelRecuperar
 * string through the shared ViewBindings.currentToast slot. The binding is re-read from the
 * activity before each use and must be set; a null binding at any point throws the
 * uninitialized-property exception naming binding.
 */
package app.orders.callbacks;

import app.ui.adapters.OrderItemAdapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.orders.activities.OrderDetailActivity;

import app.ui.binding.OrderDescriptionDetailBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.maerainha.R;

import app.ui.ViewBindings;

public final class OrderItemsLoadedCallback extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public OrderItemsLoadedCallback(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        OrderDetailActivity orderDetailActivity = this.activity;
        OrderDescriptionDetailBinding orderDescriptionDetailBinding = orderDetailActivity.binding;
        if (orderDescriptionDetailBinding != null) {
            View view = orderDescriptionDetailBinding.activityIndicator;
            Intrinsics.checkNotNullExpressionValue(view, "binding.activityIndicator");
            // 8 is View.GONE, so the indicator stops taking layout space.
            view.setVisibility(8);
            OrderDescriptionDetailBinding orderDescriptionDetailBinding2 = orderDetailActivity.binding;
            if (orderDescriptionDetailBinding2 != null) {
                // Only the first call builds an adapter from the list. Later calls keep that
                // adapter and only notify it, so the adapter holds the list from the first call.
                if (orderDescriptionDetailBinding2.recyclerView.getAdapter() == null) {
                    OrderDescriptionDetailBinding orderDescriptionDetailBinding3 = orderDetailActivity.binding;
                    if (orderDescriptionDetailBinding3 != null) {
                        // A null list fails this null check before any adapter is built.
                        Intrinsics.checkNotNullExpressionValue(list, "orderItems");
                        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(list);
                        orderDescriptionDetailBinding3.recyclerView.setAdapter(orderItemAdapter);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                OrderDescriptionDetailBinding orderDescriptionDetailBinding4 = orderDetailActivity.binding;
                if (orderDescriptionDetailBinding4 != null) {
                    RecyclerView.Adapter adapter = orderDescriptionDetailBinding4.recyclerView.getAdapter();
                    if (adapter != null) {
                        // notifyDataSetChanged rebinds every row, because no per-item change
                        // information is passed here.
                        adapter.notifyDataSetChanged();
                    }
                    // An empty list still leaves the adapter attached and notified, and the toast
                    // is the only feedback.
                    if (list.isEmpty()) {
                        Toast previousToast = ViewBindings.currentToast;
                        if (previousToast != null) {
                            previousToast.cancel();
                        }
                        ViewBindings.currentToast = null;
                        // Duration 0 is Toast.LENGTH_SHORT. The message is logged under tag A as
                        // well as shown.
                        ViewBindings.currentToast = Toast.makeText(orderDetailActivity, orderDetailActivity.getString(R.string.naoPossivelRecuperar), 0);
                        Log.d("A", orderDetailActivity.getString(R.string.naoPossivelRecuperar));
                        Toast toast = ViewBindings.currentToast;
                        if (toast != null) {
                            toast.show();
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
