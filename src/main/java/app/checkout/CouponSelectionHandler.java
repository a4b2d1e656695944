/*
 * Handles a pick in the coupon list: a coupon's code is stored on the current order, while a null
 * coupon or one without a code clears the stored code and opens a one-line dialog whose confirm
 * runs ApplyCouponAction. Either way the list is refreshed and the sheet dismissed.
 */
package app.checkout;

import app.ui.adapters.CouponListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.caltanor.core.coupons.model.Coupon;
import com.caltanor.core.singletons.CurrentOrder;
import app.crm.AlertDialogs;
import kotlin.jvm.functions.Function1;
import caltanor.fgl.com.maerainha.R;
import kotlin.jvm.internal.Lambda;

public final class CouponSelectionHandler extends Lambda implements Function1 {
    public final ProductDetailRefreshCallback fragment;
    public final RecyclerView recyclerView;

    @Override
    public final Object invoke(Object o) {
        Coupon coupon = (Coupon) o;
        String code = null;
        if (coupon != null) {
            code = coupon.getCode();
        }

        // Both a null coupon and a coupon whose getCode returns null take this branch.
        if (code == null) {
            CurrentOrder.Companion.getInstance().setCouponCode((String) null);
            AlertDialogs.showEditOneLineDialog(fragment.requireContext(), fragment.getString(R.string.apply_coupon), fragment.getString(R.string.apply_coupon_message), fragment.getString(R.string.aplicar), fragment.getString(R.string.cancelar), new ApplyCouponAction(fragment));
        } else {
            CurrentOrder.Companion.getInstance().setCouponCode(coupon.getCode());
        }

        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // Only a CouponListAdapter is refreshed; any other adapter type, or no adapter, skips the
        // refresh.
        RecyclerView.Adapter couponAdapter = adapter instanceof CouponListAdapter ? (CouponListAdapter) adapter : null;
        if (couponAdapter != null) {
            couponAdapter.notifyDataSetChanged();
        }

        // The dialog above has already taken its context from requireContext before this
        // dismissal.
        fragment.dismiss();
        return kotlin.Unit.INSTANCE;
    }

    public CouponSelectionHandler(ProductDetailRefreshCallback fragment, RecyclerView recyclerView) {
        super(1);
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
