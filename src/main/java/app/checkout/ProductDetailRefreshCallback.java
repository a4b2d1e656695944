/*
 * Lists the customer's coupons in a sheet and reports back when it closes. Set coupons before the
 * view is created, because onViewCreated turns them into the items list. The adapter and
 * ExpandAction share that list, so a row's position is also its index in items. onDismiss runs
 * onCouponApplied whenever the sheet closes, if a callback was set.
 */
package app.checkout;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.coupons.model.Coupon;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ActionClickListener;
import app.ui.adapters.CouponAdapterItem;
import app.ui.adapters.CouponListAdapter;
import caltanor.fgl.com.maerainha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Coupon sheet of the payment screen: lists the customer's coupons (CouponListAdapter); picking
 * one, or typing a code in the footer row (CouponSelectionHandler, ApplyCouponAction), puts its
 * code on the order. onCouponApplied runs when the sheet closes and when a typed code arrives.
 */
public class ProductDetailRefreshCallback extends BottomSheetDialogFragment {
    public List<Coupon> coupons = new ArrayList<>();
    public Function0<Unit> onCouponApplied;
    /**
     * Row state for the adapter, one entry per coupon in the same order as coupons. ExpandAction
     * flips isExpanded on these entries in place.
     */
    public final ArrayList<CouponAdapterItem> items = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.coupon_bottom_sheet, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view created again for the same fragment would otherwise add every coupon a second
        // time. With two coupons, a second onViewCreated would leave four rows.
        this.items.clear();
        for (Coupon coupon : this.coupons) {
            this.items.add(new CouponAdapterItem(coupon));
        }
        RecyclerView recyclerView = view.findViewById(R.id.couponsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets the very list that ExpandAction indexes, so positions reported by the
        // adapter must match indexes in items.
        recyclerView.setAdapter(new CouponListAdapter(this.items, new CouponSelectionHandler(this, recyclerView), new ExpandAction(this, recyclerView)));
        view.findViewById(R.id.couponCloseButton).setOnClickListener(new ActionClickListener(this, 11));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs however the sheet is closed, so the order screen refreshes even if no
        // coupon was picked. The callback is optional and is skipped when null.
        if (this.onCouponApplied != null) {
            this.onCouponApplied.invoke();
        }
    }

    /** Opens or closes the details of the coupon at the given position. */
    public static final class ExpandAction extends Lambda<Unit> implements Function1<Integer, Unit> {
        public final ProductDetailRefreshCallback sheet;
        public final RecyclerView recyclerView;

        public ExpandAction(ProductDetailRefreshCallback sheet, RecyclerView recyclerView) {
            super(1);
            this.sheet = sheet;
            this.recyclerView = recyclerView;
        }

        @Override
        public final Unit invoke(Integer position) {
            // The position must be a valid index into items, or get throws
            // IndexOutOfBoundsException.
            CouponAdapterItem item = this.sheet.items.get(position);
            item.isExpanded = !item.isExpanded;
            if (this.recyclerView.getAdapter() != null) {
                // Rebinds only that row, so it redraws open or closed. The adapter null check
                // covers a list whose adapter is not set.
                this.recyclerView.getAdapter().notifyItemChanged(position);
            }
            return Unit.INSTANCE;
        }
    }
}
