package landetia;

import com.caltanor.core.coupons.model.Coupon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the coupons available to the customer in the market and publishes them to the payment
 * screen. A failed request leaves them unset.
 */
public final class CouponsCallback extends Lambda<Unit> implements Function2<List<Coupon>, String, Unit> {
    public final LandeTiaViewModel viewModel;

    public CouponsCallback(LandeTiaViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(List<Coupon> coupons, String error) {
        if (coupons != null) {
            this.viewModel.getCoupons().setValue(coupons);
        }
        return Unit.INSTANCE;
    }
}
