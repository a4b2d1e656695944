package app.api.service;

import com.caltanor.core.model.Review;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GET v2 /markets/{m}/ratings/visible: the market's visible ratings. The callback gets (list, null), or (null, message) on failure.
 */
public final class ReviewsCallback extends ListReply<Review> {
    public ReviewsCallback(Function2<? super List<Review>, ? super String, Unit> callback) {
        super(callback, Review.class);
    }
}
