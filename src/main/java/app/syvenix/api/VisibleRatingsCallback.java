package app.syvenix.api;

import app.api.service.ReviewsCallback;

import com.caltanor.core.model.Review;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/ratings/visible: the answer goes to ReviewsCallback of app.api.service,
 * which reads it for MarketApiService.
 */
public final class VisibleRatingsCallback extends ForwardingReply {
    public VisibleRatingsCallback(Function2<? super List<Review>, ? super String, Unit> callback) {
        super(new ReviewsCallback(callback));
    }
}
