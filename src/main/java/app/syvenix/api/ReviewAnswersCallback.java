package app.syvenix.api;

import app.api.service.CustomReviewAnswersHandler;

import ui.ReviewAnswersListener;

/**
 * POST v2 /markets/{m}/custom_review_answer_sets: the answer goes to CustomReviewAnswersHandler
 * of app.api.service, which reads it for MarketApiService.
 */
public final class ReviewAnswersCallback extends ForwardingReply {
    public ReviewAnswersCallback(ReviewAnswersListener listener) {
        super(new CustomReviewAnswersHandler(listener));
    }
}
