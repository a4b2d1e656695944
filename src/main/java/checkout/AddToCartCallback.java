package checkout;

import androidx.fragment.app.FragmentActivity;

import app.checkout.OfferRecommendedTakeMoreSheet;
import base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once the take-more sheet's add button has put the offer product in the cart: the sheet
 * closes and the screen under it hears of the cart change (BaseActivity.onCartChanged).
 */
public final class AddToCartCallback extends Lambda<Unit> implements Function0<Unit> {
    public final OfferRecommendedTakeMoreSheet sheet;

    public AddToCartCallback(OfferRecommendedTakeMoreSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final Unit invoke() {
        FragmentActivity activity = this.sheet.getActivity();
        this.sheet.dismiss();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onCartChanged();
        }
        return Unit.INSTANCE;
    }
}
