package app.syvenix.api;

import com.caltanor.core.model.customreviews.CustomReview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/custom_reviews: the answer goes to CustomReviewsCallback of
 * app.api.service, which reads it for MarketApiService.
 */
public final class CustomReviewsCallback extends ForwardingReply {
    public CustomReviewsCallback(Function2<? super CustomReview, ? super String, Unit> callback) {
        super(new app.api.service.CustomReviewsCallback(callback));
    }
}
