package app.api.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POST v2 /markets/{m}/ratings: the order's rating (stars and comment) was saved. The callback gets null, or the server's message when the call failed.
 */
public final class RatingHandler extends MessageReply {
    public RatingHandler(Function1<? super String, Unit> callback) {
        super(callback);
    }
}
