package app.api.service;

import com.caltanor.core.model.customreviews.CustomReview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/custom_reviews: the market's review questionnaire (no questions when it has
 * none). The callback gets (customReview, null), or (null, message) on failure.
 */
public final class CustomReviewsCallback extends ModelReply<CustomReview> {
    public CustomReviewsCallback(Function2<? super CustomReview, ? super String, Unit> callback) {
        super(callback, CustomReview.class);
    }
}
