package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POST v2 /markets/{m}/custom_review_answer_sets: the answers to the questionnaire were saved. The
 * callback gets null, or the server's message when the call failed.
 */
public final class CustomReviewAnswersHandler extends MessageReply {
    public CustomReviewAnswersHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
