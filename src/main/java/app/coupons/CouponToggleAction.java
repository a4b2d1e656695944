/*
 * Kotlin one-argument callback that takes an adapter position, flips the isExpanded flag of the
 * CouponAdapterItem at that index in the activity's items list, and redraws that row.
 */
package app.coupons;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.CouponAdapterItem;

import com.caltanor.core.coupons.activities.CouponsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Expands or collapses the coupon at the given position.
 */
public final class CouponToggleAction extends Lambda implements Function1 {
    public final CouponsActivity activity;
    public final RecyclerView recyclerView;

    @Override
    public final Object invoke(Object o) {
        // The position arrives as a boxed Number; an index outside items makes get throw before
        // anything changes.
        int position = ((Number) o).intValue();
        CouponsActivity activity = this.activity;
        ((CouponAdapterItem) activity.items.get(position)).isExpanded = !((CouponAdapterItem) activity.items.get(position)).isExpanded;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // Only this row is redrawn, so the other rows keep their state; with no adapter the
            // flag still flips.
            adapter.notifyItemChanged(position);
        }
        return Unit.INSTANCE;
    }

    public CouponToggleAction(CouponsActivity activity, RecyclerView recyclerView) {
        super(1);
        this.activity = activity;
        this.recyclerView = recyclerView;
    }
}
