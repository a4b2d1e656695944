package app.checkout;

import com.caltanor.core.singletons.CurrentOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A coupon code typed in the coupon sheet's dialog: it goes on the order and is applied.
 */
public final class ApplyCouponAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final ProductDetailRefreshCallback fragment;

    public ApplyCouponAction(ProductDetailRefreshCallback fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String code) {
        CurrentOrder.Companion.getInstance().setCouponCode(code);
        if (this.fragment.onCouponApplied != null) {
            this.fragment.onCouponApplied.invoke();
        }
        return Unit.INSTANCE;
    }
}
