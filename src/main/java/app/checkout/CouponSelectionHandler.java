package app.checkout;

import app.ui.adapters.CouponListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.singletons.CurrentOrder;
import app.crm.AlertDialogs;
import lg.l_2;
import caltanor.fgl.com.maerainha.R;
import mg.k_2;

public final class CouponSelectionHandler extends k_2 implements l_2 {
    public final ProductDetailRefreshCallback fragment;
    public final RecyclerView recyclerView;

    @Override
    public final Object invoke(Object o) {
        Coupon coupon = (Coupon) o;
        String code = null;
        if (coupon != null) {
            code = coupon.getCode();
        }

        // A null coupon, or one without a code, clears the order's code and opens a dialog to type
        // one. ApplyCouponAction receives the entered code.
        if (code == null) {
            CurrentOrder.Companion.getInstance().setCouponCode((String) null);
            AlertDialogs.showEditOneLineDialog(fragment.Z(), fragment.t(R.string.apply_coupon), fragment.t(R.string.apply_coupon_message), fragment.t(R.string.aplicar), fragment.t(R.string.cancelar), new ApplyCouponAction(fragment));
        } else {
            CurrentOrder.Companion.getInstance().setCouponCode(coupon.getCode());
        }

        // Only a CouponListAdapter gets e() called; any other adapter is left alone.
        RecyclerView.e_2 adapter = this.recyclerView.getAdapter();
        RecyclerView.e_2 couponAdapter = adapter instanceof CouponListAdapter ? (CouponListAdapter) adapter : null;
        if (couponAdapter != null) {
            couponAdapter.e();
        }

        // Runs for both outcomes, after the order has been updated.
        fragment.i0();
        return ag.p_2.a;
    }

    public CouponSelectionHandler(ProductDetailRefreshCallback fragment, RecyclerView recyclerView) {
        super(1);
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
