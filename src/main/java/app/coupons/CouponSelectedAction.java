/*
 * Kotlin one-argument callback bound to a RecyclerView that stores a picked coupon's code on the
 * CurrentOrder singleton and then asks the list to redraw.
 */
package app.coupons;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.CouponListAdapter;

import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.singletons.CurrentOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the chosen coupon's code on the current order and refreshes the coupon list.
 */
public final class CouponSelectedAction extends Lambda implements Function1 {
    public final RecyclerView recyclerView;

    @Override
    public final Object invoke(Object o) {
        Coupon coupon = (Coupon) o;
        CurrentOrder order = CurrentOrder.Companion.getInstance();
        // A null argument clears the order's coupon code instead of failing.
        order.setCouponCode(coupon != null ? coupon.getCode() : null);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any other adapter type, or no adapter at all, skips the refresh, but the order is still
        // updated above.
        CouponListAdapter couponListAdapter = adapter instanceof CouponListAdapter ? (CouponListAdapter) adapter : null;
        if (couponListAdapter != null) {
            couponListAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

    public CouponSelectedAction(RecyclerView recyclerView) {
        // super(1) gives the Kotlin Lambda base its arity of one argument.
        super(1);
        this.recyclerView = recyclerView;
    }
}
