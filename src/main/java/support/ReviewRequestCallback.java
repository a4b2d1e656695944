package support;

import android.app.Activity;

import com.caltanor.core.ReviewResultHandler;
import com.google.gson.internal.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import services.ServiceLocator;

/**
 * Runs once the pending order's rating was sent: loads the market's questionnaire (GET v2
 * /markets/{m}/custom_reviews) and hands it to ReviewResultHandler, which shows it for the order.
 */
public final class ReviewRequestCallback extends Lambda implements Function0 {
    public final Activity activity;
    public final String marketId;
    public final String orderId;

    public ReviewRequestCallback(Activity activity, String marketId, String orderId) {
        super(0);
        this.activity = activity;
        this.marketId = marketId;
        this.orderId = orderId;
    }

    @Override
    public final Object invoke() {
        b.u(activity);
        ServiceLocator.api().loadMarketBanner(marketId, new ReviewResultHandler(activity, orderId, marketId));
        return Unit.INSTANCE;
    }
}
